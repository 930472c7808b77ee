/*
 * Checks the series screens against canned JSON pages served locally. TrendingSeries lists series
 * from two series feeds. SeriesActivity combines current matches, fixtures, results, standings and
 * four top-player stats for one series. SeriesMatchShowActivity lists every upcoming or finished
 * match. setUp registers every page once for series 500 and stats competition 128. The tests then
 * build each activity with the intent extras it reads, wait for its asynchronous loads, and assert
 * on views, lists and the intents its buttons start. Series 501 has no pages, which the failure
 * test relies on.
 */
package com.belmeria.nepalcricket.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
    /**
     * Started in setUp and stopped in tearDown. The boundary test replaces the standings page on
     * it before starting its screen.
     */
    private TestServer server;

    /** A match of series 500 unless told; teams Nepal and Oman. */
    static String match(int id, int series, String stage, String state, String format, int toss, String status, String start) {
        // Only id, series, stage, state, format, toss choice, status and start vary. Together
        // these fields decide whether the live filter keeps the match.
        return "{\"objectId\":" + id + ",\"title\":\"Match " + id + "\",\"status\":\"" + status + "\",\"statusText\":\"Nepal need 20\","
                + "\"stage\":\"" + stage + "\",\"state\":\"" + state + "\",\"format\":\"" + format + "\",\"tossWinnerChoice\":" + toss
                + ",\"startTime\":\"" + start + "\",\"winnerTeamId\":1,"
                + "\"series\":{\"objectId\":" + series + ",\"name\":\"Tri-Series\"},\"ground\":{\"name\":\"TU Ground\"},"
                + "\"teams\":[{\"team\":{\"id\":1,\"name\":\"Nepal\",\"abbreviation\":\"NEP\",\"image\":{\"url\":\"/n.png\"}},\"score\":\"150/4\"},"
                + "{\"team\":{\"id\":2,\"name\":\"Oman\",\"abbreviation\":\"OMA\",\"image\":{\"url\":\"/o.png\"}},\"score\":null}]}";
    }

    /**
     * Wraps matches in the content.matches shape of the schedule pages, unlike CURRENT, whose list
     * sits at the top level.
     */
    static String list(String... matches) {
        return "{\"content\":{\"matches\":[" + String.join(",", matches) + "]}}";
    }

    /**
     * A one-player stat page. field names the stat key, such as wickets or run4, and short_name is
     * the name the card shows.
     */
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
        // Fixtures hold two scheduled matches out of date order plus one running match. Results
        // hold two finished matches, newest first. Each screen's ordering and filtering therefore
        // shows in the ids it keeps.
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
        // All four stat pages are under competition 128, the statsId of the Tri-Series entry,
        // which reaches SeriesActivity as cid.
        server.serve("stats.api.base", "stats/")
                .put("stats/competitions/128/stats/bowling_top_wicket_takers.json", stat("K Bhurtel", "wickets", 11))
                .put("stats/competitions/128/stats/batting_most_runs.json", stat("R Paudel", "runs", 240))
                .put("stats/competitions/128/stats/batting_most_run6.json", stat("D Airee", "run6", 14))
                .put("stats/competitions/128/stats/batting_most_run4.json", stat("A Sheikh", "run4", 22));
        // Series feed entries come in mixed id order and include one hidden entry. id and statsId
        // are strings here but arrive at SeriesActivity as int extras.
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

    /**
     * Reduces matches to their objectIds, so a whole list, order included, can be compared in one
     * assertion.
     */
    static List<Integer> ids(List<Match> matches) {
        List<Integer> ids = new ArrayList<>();
        for (Match m : matches) {
            ids.add(m.objectId);
        }
        return ids;
    }

    /** The visible series of each tab in id order; a series opens SeriesActivity with the extras it reads. */
    @Test
    public void trendingSeriesListsAndOpensSeries() {
        TrendingSeries activity = Robolectric.buildActivity(TrendingSeries.class,
                new Intent(RuntimeEnvironment.getApplication(), TrendingSeries.class)).setup().get();
        // The adapter is set only once the feed has loaded, so the wait comes before any count.
        Wait.until(() -> activity.recyclerView.getAdapter() != null);
        assertEquals(View.GONE, activity.progressView.getVisibility());
        // Hidden Cup has visibility false and is left out. The rest come in id order: 1 Premier
        // League before 3 Tri-Series, although the feed lists 3 first.
        assertEquals(2, activity.recyclerView.getAdapter().getItemCount());
        assertEquals("Premier League", PointsActivityTest.cell(activity.recyclerView, 0, R.id.seriesName));
        assertEquals("Tri-Series", PointsActivityTest.cell(activity.recyclerView, 1, R.id.seriesName));
        activity.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SeriesActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Tri-Series", next.getStringExtra("series"));
        // tournamentId "500" and statsId "128" arrive as ints, while boundary stays the string
        // "false", not a boolean.
        assertEquals(500, next.getIntExtra("seriesId", 0));
        assertEquals(128, next.getIntExtra("cid", 0));
        assertEquals("false", next.getStringExtra("boundary"));

        // The international feed holds one series, so the count dropping to one shows the list was
        // swapped.
        activity.intlSeriesView.performClick();
        Wait.until(() -> activity.recyclerView.getAdapter().getItemCount() == 1);
    }

    /**
     * Opens the series screen for series 500 and competition 128 with the same extras
     * TrendingSeries sends; boundary is a string so tests can vary it.
     */
    private ActivityController<SeriesActivity> series(String boundary) {
        return Robolectric.buildActivity(SeriesActivity.class, new Intent(RuntimeEnvironment.getApplication(), SeriesActivity.class)
                .putExtra("series", "Tri-Series").putExtra("seriesId", 500).putExtra("cid", 128).putExtra("boundary", boundary)).setup();
    }

    /**
     * The series screen: its live matches by start time (the live filter keeps only running, tossed,
     * covered, limited-overs matches of this series), upcoming and completed matches, four teams a
     * group with "see all", the four top players, and each "see all" opens its screen.
     */
    @Test
    public void seriesShowsMatchesPointsAndTopPlayers() {
        ActivityController<SeriesActivity> controller = series("false");
        SeriesActivity activity = controller.get();
        // Each section fills from its own request, so the wait covers all of them, including all
        // four stat cards.
        Wait.until(() -> activity.liveMatchesLayout.getVisibility() == View.VISIBLE
                && activity.nextMatchesCard.getVisibility() == View.VISIBLE
                && activity.completedMatchesCard.getVisibility() == View.VISIBLE
                && activity.pointsTableLayout.getVisibility() == View.VISIBLE
                && activity.statsModels.size() == 4);
        assertEquals("Tri-Series", activity.toolbarTitle.getText().toString());
        // With boundary "false" the boundary panel stays hidden.
        assertEquals(View.GONE, activity.boundaryLayout.getVisibility());
        // Of CURRENT only 11 and 12 pass the filter, and 12 comes first because it starts a day
        // earlier.
        assertEquals(List.of(12, 11), ids(activity.liveMatches));
        assertEquals(View.GONE, activity.liveShimmer.getVisibility());
        // The series screen keeps the scheduled fixtures in feed order and leaves out running
        // match 22, unlike the full upcoming list in seriesMatchesInStartOrder.
        assertEquals(List.of(23, 21), ids(activity.upcomingMatchesAdapter.matches));
        // Finished matches keep the feed's newest-first order on this screen.
        assertEquals(List.of(32, 31), ids(activity.completedMatchesAdapter.matches));

        // Group A has five teams: four shown, and "see all"; group B's two both shown.
        assertEquals(6, activity.pointsTableRows.size());
        assertEquals("Scotland", activity.pointsTableRows.get(3).getTeamStat().teamInfo.name);
        assertEquals("Group B", activity.pointsTableRows.get(4).getGrpName());
        assertEquals(View.VISIBLE, activity.seeAllPointsTable.getVisibility());

        List<String> cards = new ArrayList<>();
        activity.statsModels.forEach(m -> cards.add(m.getCol2() + ": " + m.getName() + " " + m.getStat()));
        // Sorted so the check does not depend on the order in which the four cards were added.
        cards.sort(null);
        assertEquals(List.of("Most Fours: A Sheikh 22 fours", "Most Runs: R Paudel 240 runs", "Most Sixes: D Airee 14 sixes",
                "Most Wickets: K Bhurtel 11 wkts"), cards);
        assertEquals(4, activity.topBatsmenRecycler.getAdapter().getItemCount());

        // Each "see all" starts a screen with the id it needs: the series id for PointsActivity,
        // the competition id for StatListActivity, and for SeriesMatchShowActivity the series id
        // plus "true" or "false" for upcoming or finished.
        activity.seeAllPointsTable.performClick();
        Intent points = shadowOf(activity).getNextStartedActivity();
        assertEquals(PointsActivity.class.getName(), points.getComponent().getClassName());
        assertEquals(500, points.getIntExtra("seriesId", 0));
        activity.seeAllStats.performClick();
        Intent stats = shadowOf(activity).getNextStartedActivity();
        assertEquals(StatListActivity.class.getName(), stats.getComponent().getClassName());
        assertEquals(128, stats.getIntExtra("cid", 0));
        activity.upcomingSeeMore.performClick();
        Intent upcoming = shadowOf(activity).getNextStartedActivity();
        assertEquals(SeriesMatchShowActivity.class.getName(), upcoming.getComponent().getClassName());
        assertEquals(500, upcoming.getIntExtra("seriesId", 0));
        assertEquals("true", upcoming.getStringExtra("upcoming"));
        activity.finishedSeeMore.performClick();
        Intent finished = shadowOf(activity).getNextStartedActivity();
        assertEquals("false", finished.getStringExtra("upcoming"));
        controller.pause().stop().destroy();
    }

    /** "boundary" not starting with "false" shows the boundary panel; no group past four teams hides "see all". */
    @Test
    public void boundaryPanelAndNoSeeAllForSmallGroups() throws Exception {
        // A single group of one team, below the four-team limit.
        server.put("v1/pages/series/standings/lang=en&seriesId=500.json", "{\"content\":{\"standings\":{\"groups\":["
                + "{\"name\":\"Group A\",\"teamStats\":[" + PointsActivityTest.team("Nepal", 4, 4, 8, 1.25) + "]}]}}}");
        ActivityController<SeriesActivity> controller = series("true");
        SeriesActivity activity = controller.get();
        // The panel follows the extra, so no load has to finish before it is checked.
        assertEquals(View.VISIBLE, activity.boundaryLayout.getVisibility());
        Wait.until(() -> activity.pointsTableLayout.getVisibility() == View.VISIBLE);
        assertEquals(1, activity.pointsTableRows.size());
        // No group has more than four teams, so "see all" stays hidden.
        assertEquals(View.GONE, activity.seeAllPointsTable.getVisibility());
        controller.pause().stop().destroy();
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
        // The full upcoming list includes running match 22 and sorts by start time, earliest
        // first: 22, 21, 23 instead of the feed's 23, 21, 22.
        assertEquals(List.of(22, 21, 23), ids(upcoming.matches));

        SeriesMatchShowActivity finished = Robolectric.buildActivity(SeriesMatchShowActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SeriesMatchShowActivity.class)
                        .putExtra("seriesId", 500).putExtra("upcoming", "false")).setup().get();
        Wait.until(() -> finished.matchesRecycler.getVisibility() == View.VISIBLE);
        assertEquals("Finished Matches", finished.toolbarTitle.getText().toString());
        // Finished matches are also earliest first, reversing the feed's 32, 31.
        assertEquals(List.of(31, 32), ids(finished.matches));
        finished.backButton.performClick();
        assertTrue(finished.isFinishing());
    }

    /** Leaving the series screen ends its pending reload at once, so nothing holds the left screen. */
    @Test
    public void leavingEndsThePendingReload() throws InterruptedException {
        ActivityController<SeriesActivity> controller = series("false");
        // Back is pressed while the reload is still pending, before the lifecycle ends.
        controller.get().backButton.performClick();
        controller.pause().stop().destroy();
        // Joins for up to two seconds; the thread is still alive after that only if leaving left
        // the reload waiting.
        controller.get().reloadThread.join(2000);
        assertFalse(controller.get().reloadThread.isAlive());
    }

    /** A failed load of a series' upcoming, or finished, matches shows "not available" in place of the spinner. */
    @Test
    public void seriesMatchesLoadFailureShowsNotAvailable() {
        // Series 501 has no registered pages, so both the upcoming and the finished requests fail.
        for (String upcoming : new String[]{"true", "false"}) {
            SeriesMatchShowActivity activity = Robolectric.buildActivity(SeriesMatchShowActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), SeriesMatchShowActivity.class)
                            .putExtra("seriesId", 501).putExtra("upcoming", upcoming)).setup().get();
            Wait.until(() -> activity.emptyView.getVisibility() == View.VISIBLE);
            assertEquals(View.GONE, activity.progressAnimation.getVisibility());
        }
    }
}
