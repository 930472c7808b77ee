package com.belmeria.nepalcricket.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.belmeria.nepalcricket.R;
import com.belmeria.nepalcricket.espnapi.Match;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import testsupport.TestServer;
import testsupport.Wait;

@RunWith(RobolectricTestRunner.class)
public class SeriesScreensTest {
    private TestServer server;

    /** A match of series 500 unless told; teams Nepal and Oman. */
    static String match(int id, int series, String stage, String state, String format, int toss, String status, String start) {
        return "{\"objectId\":" + id + ",\"title\":\"Match " + id + "\",\"status\":\"" + status + "\",\"statusText\":\"Nepal need 20\","
                + "\"stage\":\"" + stage + "\",\"state\":\"" + state + "\",\"format\":\"" + format + "\",\"tossWinnerChoice\":" + toss
                + ",\"startTime\":\"" + start + "\",\"winnerTeamId\":1,"
                + "\"series\":{\"objectId\":" + series + ",\"name\":\"Tri-Series\"},\"ground\":{\"name\":\"TU Ground\"},"
                + "\"teams\":[{\"team\":{\"id\":1,\"name\":\"Nepal\",\"abbreviation\":\"NEP\",\"image\":{\"url\":\"/n.png\"}},\"score\":\"150/4\"},"
                + "{\"team\":{\"id\":2,\"name\":\"Oman\",\"abbreviation\":\"OMA\",\"image\":{\"url\":\"/o.png\"}},\"score\":null}]}";
    }

    static String list(String... matches) {
        return "{\"content\":{\"matches\":[" + String.join(",", matches) + "]}}";
    }

    static String stat(String name, String field, int value) {
        return "{\"response\":{\"stats\":[{\"matches\":4,\"" + field + "\":" + value + ",\"player\":{\"pid\":7,\"short_name\":\"" + name + "\"}}]}}";
    }

    static final String CURRENT = "{\"matches\":["
            // kept: two live T20/ODI matches of series 500, the later one first in the feed
            + match(11, 500, "RUNNING", "LIVE", "T20", 1, "Live", "2024-03-02T09:00:00.000Z") + ","
            + match(12, 500, "RUNNING", "LIVE", "ODI", 2, "Live", "2024-03-01T09:00:00.000Z") + ","
            // dropped: a test match, another series, no toss yet, not covered, over, not running
            + match(13, 500, "RUNNING", "LIVE", "TEST", 1, "Live", "2024-03-01T09:00:00.000Z") + ","
            + match(14, 600, "RUNNING", "LIVE", "T20", 1, "Live", "2024-03-01T09:00:00.000Z") + ","
            + match(15, 500, "RUNNING", "LIVE", "T20", 0, "Live", "2024-03-01T09:00:00.000Z") + ","
            + match(16, 500, "RUNNING", "LIVE", "T20", 1, "Not covered Live", "2024-03-01T09:00:00.000Z") + ","
            + match(17, 500, "RUNNING", "POST", "T20", 1, "Live", "2024-03-01T09:00:00.000Z") + ","
            + match(18, 500, "SCHEDULED", "PRE", "T20", 1, "Live", "2024-03-01T09:00:00.000Z") + "]}";

    @Before
    public void setUp() throws Exception {
        server = new TestServer().serve("cricket.api.base", "v1/")
                .put("v1/pages/matches/current/lang=en&latest=true.json", CURRENT)
                .put("v1/pages/series/schedule/fixtures=true&lang=en&seriesId=500.json", list(
                        match(23, 500, "SCHEDULED", "PRE", "T20", 0, "", "2024-03-09T09:00:00.000Z"),
                        match(21, 500, "SCHEDULED", "PRE", "T20", 0, "", "2024-03-05T09:00:00.000Z"),
                        match(22, 500, "RUNNING", "LIVE", "T20", 1, "Live", "2024-03-02T09:00:00.000Z")))
                .put("v1/pages/series/schedule/fixtures=false&lang=en&seriesId=500.json", list(
                        match(32, 500, "FINISHED", "POST", "T20", 1, "Result", "2024-02-20T09:00:00.000Z"),
                        match(31, 500, "FINISHED", "POST", "T20", 1, "Result", "2024-02-18T09:00:00.000Z")))
                .put("v1/pages/series/standings/lang=en&seriesId=500.json", PointsActivityTest.STANDINGS);
        server.serve("stats.api.base", "stats/")
                .put("stats/competitions/128/stats/bowling_top_wicket_takers.json", stat("K Bhurtel", "wickets", 11))
                .put("stats/competitions/128/stats/batting_most_runs.json", stat("R Paudel", "runs", 240))
                .put("stats/competitions/128/stats/batting_most_run6.json", stat("D Airee", "run6", 14))
                .put("stats/competitions/128/stats/batting_most_run4.json", stat("A Sheikh", "run4", 22));
        server.serve("series.api.base", "series/")
                .put("series/nepalSeries.json", "{\"status\":\"ok\",\"data\":["
                        + "{\"id\":3,\"date\":\"2024-03-01\",\"statsId\":\"128\",\"tournament\":\"Tri-Series\",\"tournamentId\":\"500\",\"visibility\":true},"
                        + "{\"id\":1,\"date\":\"2024-01-01\",\"statsId\":\"100\",\"tournament\":\"Premier League\",\"tournamentId\":\"400\",\"visibility\":true},"
                        + "{\"id\":2,\"date\":\"2024-02-01\",\"statsId\":\"110\",\"tournament\":\"Hidden Cup\",\"tournamentId\":\"450\",\"visibility\":false}]}")
                .put("series/internationalSeries.json", "{\"status\":\"ok\",\"data\":["
                        + "{\"id\":9,\"date\":\"2024-06-01\",\"statsId\":\"900\",\"tournament\":\"World Cup\",\"tournamentId\":\"900\",\"visibility\":true}]}");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    static List<Integer> ids(List<Match> matches) {
        List<Integer> ids = new ArrayList<>();
        for (Match m : matches) {
            ids.add(m.objectId);
        }
        return ids;
    }

    /** Every upcoming, or every finished, match of the series in start order; back leaves. */
    @Test
    public void seriesMatchesInStartOrder() {
        SeriesMatchShowActivity upcoming = Robolectric.buildActivity(SeriesMatchShowActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SeriesMatchShowActivity.class)
                        .putExtra("seriesId", 500).putExtra("upcoming", "true")).setup().get();
        Wait.until(() -> upcoming.matchesRecycler.getVisibility() == View.VISIBLE);
        assertEquals("Upcoming Matches", upcoming.toolbarTitle.getText().toString());
        assertEquals(View.GONE, upcoming.progressAnimation.getVisibility());
        assertEquals(List.of(22, 21, 23), ids(upcoming.matches));

        SeriesMatchShowActivity finished = Robolectric.buildActivity(SeriesMatchShowActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SeriesMatchShowActivity.class)
                        .putExtra("seriesId", 500).putExtra("upcoming", "false")).setup().get();
        Wait.until(() -> finished.matchesRecycler.getVisibility() == View.VISIBLE);
        assertEquals("Finished Matches", finished.toolbarTitle.getText().toString());
        assertEquals(List.of(31, 32), ids(finished.matches));
        finished.backButton.performClick();
        assertTrue(finished.isFinishing());
    }
}
