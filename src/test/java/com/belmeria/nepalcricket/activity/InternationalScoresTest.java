/*
 * Drives the international scores screen under Robolectric against a local test server, checking
 * what its live, upcoming and completed pages list, in what order, and which scoreboard a tap
 * opens. Each test registers JSON answers with server.put and starts the activity through start.
 * It then calls rows, which waits until the chosen page's list holds the expected number of
 * laid-out rows, and reads them with stadiums or taps one with open. Start times are given in UTC
 * while the default zone is Kathmandu, so shown times are shifted by that zone's offset. setUp and
 * tearDown must pair, since each test replaces both the server and the default time zone.
 */
package com.belmeria.nepalcricket.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.belmeria.nepalcricket.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import testsupport.TestServer;
import testsupport.Wait;

/**
 * A 2000dp-tall screen leaves room to lay out every row of these short lists; stadiums and open
 * reach rows through findViewByPosition, which gives null for a row that is not laid out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class InternationalScoresTest {
    /**
     * Captured when the test instance is built, before setUp changes the default, so tearDown can
     * put the original zone back for later tests.
     */
    private final TimeZone zone = TimeZone.getDefault();
    private TestServer server;

    @Before
    public void setUp() throws IOException {
        server = new TestServer().serve("cricket.api.base", "v1/");
        // Kathmandu is UTC+5:45, so a start of 09:00Z is shown as 02:45 PM, as the upcoming test
        // checks.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kathmandu"));
    }

    @After
    public void tearDown() {
        server.stop();
        TimeZone.setDefault(zone);
    }

    /** A match as the API sends it; home is Nepal when nepalHome, the ground is in country. */
    static String match(int id, String stage, String state, int toss, String start, String format, String country, boolean nepalHome) {
        // Each match gets the title "Match id", statusText "Status id" and ground "Ground id", so
        // the text a row shows tells which match it came from; stage, state, tossWinnerChoice,
        // startTime and format go in verbatim, and the second team is always Kenya. For example,
        // match 2 reads "Status 2" in the live list and "Ground 2" in the other lists.
        return "{\"objectId\":" + id + ",\"title\":\"Match " + id + "\",\"status\":\"Live\",\"statusText\":\"Status " + id + "\","
                + "\"stage\":\"" + stage + "\",\"state\":\"" + state + "\",\"format\":\"" + format + "\",\"tossWinnerChoice\":" + toss
                + ",\"startTime\":\"" + start + "\",\"series\":{\"objectId\":7,\"name\":\"Cup\",\"alternateName\":\"Cup\"},"
                + "\"ground\":{\"name\":\"Ground " + id + "\",\"country\":{\"name\":\"" + country + "\"}},\"teams\":["
                + "{\"team\":{\"name\":\"" + (nepalHome ? "Nepal" : "Oman") + "\",\"abbreviation\":\"" + (nepalHome ? "NEP" : "OMA") + "\",\"slug\":\"x\"},\"score\":\"120/3\"},"
                + "{\"team\":{\"name\":\"Kenya\",\"abbreviation\":\"KEN\",\"slug\":\"kenya\"}}]}";
    }

    /**
     * Wraps matches in the {"matches":[...]} shape that current.json is answered with.
     */
    static String list(String... matches) {
        return "{\"matches\":[" + String.join(",", matches) + "]}";
    }

    /**
     * The same list nested under "content", the shape the schedule and result paths are answered
     * with.
     */
    static String content(String... matches) {
        return "{\"content\":" + list(matches) + "}";
    }

    /**
     * Passes type as the "type" extra ("all" or "domestic" in these tests) and runs the activity
     * through create, start and resume before returning it.
     */
    static InternationalScores start(String type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InternationalScores.class).putExtra("type", type);
        return Robolectric.buildActivity(InternationalScores.class, intent).setup().get();
    }

    /** The list of the page at position, once it shows count rows. */
    static RecyclerView rows(InternationalScores activity, int page, int id, int count) {
        // The tests use page 0 for live, 1 for upcoming and 2 for completed; selecting the tab
        // brings that page's fragment into being.
        activity.tabLayout.getTabAt(page).select();
        // Polls until the fragment tagged "f" plus the position has a view, its list has an
        // adapter with exactly count items, and the last item is laid out; a null anywhere along
        // the way just means not yet. Matching the count exactly also waits out a list that has
        // not yet shrunk after a refresh.
        Wait.until(() -> {
            Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag("f" + page);
            RecyclerView list = fragment == null || fragment.getView() == null ? null : fragment.getView().findViewById(id);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() == count
                    && list.getLayoutManager().findViewByPosition(count - 1) != null;
        });
        // Looked up again because the wait's lambda cannot hand the list back; by now every link
        // in the chain has been seen non-null.
        return activity.getSupportFragmentManager().findFragmentByTag("f" + page).getView().findViewById(id);
    }

    static List<String> stadiums(RecyclerView list) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = list.getLayoutManager().findViewByPosition(i);
            // A row without a stadium view is recorded as "ad", so such a row shows up as an extra
            // entry in the comparison instead of throwing.
            texts.add(row.findViewById(R.id.stadium) == null ? "ad" : ((TextView) row.findViewById(R.id.stadium)).getText().toString());
        }
        return texts;
    }

    /** Opens row and returns the screen it started with the match id it passed. */
    static String open(InternationalScores activity, RecyclerView list, int row) {
        // Clicks the row's cardView and takes the intent the activity started. getShortClassName
        // gives ".activity.ScoreBoardLiveActivity" for a class in the app's package, trimmed here
        // to "ScoreBoardLiveActivity"; a missing matchId reads as 0.
        list.getLayoutManager().findViewByPosition(row).findViewById(R.id.cardView).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertNotNull(started);
        return started.getComponent().getShortClassName().replace(".activity.", "") + " " + started.getIntExtra("matchId", 0);
    }

    @Test
    public void liveTabListsMatchesUnderWayNewestFirstOpensTheLiveScoreboardAndRefreshes() throws IOException {
        // Only matches 1 and 2 are RUNNING and LIVE; 3 is still PRE and 4 is POST, so the live
        // page should hold two rows, with match 2 first because it started later.
        server.put("v1/pages/matches/current.json", list(
                match(1, "RUNNING", "LIVE", 1, "2026-01-01T09:00:00.000Z", "T20", "Oman", false),
                match(2, "RUNNING", "LIVE", 2, "2026-01-02T09:00:00.000Z", "ODI", "Nepal", true),
                match(3, "SCHEDULED", "PRE", 0, "2026-01-03T09:00:00.000Z", "T20", "Oman", false),
                match(4, "RUNNING", "POST", 1, "2026-01-04T09:00:00.000Z", "T20", "Oman", false)));
        InternationalScores activity = start("all");

        RecyclerView live = rows(activity, 0, R.id.recyclerView, 2);
        assertEquals(List.of("Status 2", "Status 1"), stadiums(live));
        assertEquals("ScoreBoardLiveActivity 2", open(activity, live, 0));

        // The reload no longer has match 2. Ten seconds of main-looper time are enough for the
        // screen to fetch again, and rows waits for the list to shrink to one.
        server.put("v1/pages/matches/current.json", list(match(1, "RUNNING", "LIVE", 1, "2026-01-01T09:00:00.000Z", "T20", "Oman", false)));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(List.of("Status 1"), stadiums(rows(activity, 0, R.id.recyclerView, 1)));
    }

    @Test
    public void liveTabDomesticKeepsMatchesOfNepalAndShowsTheMessageOnlyWhileNoneIsUnderWay() throws IOException {
        // Match 1 is neither at a Nepal ground nor has Nepal playing, so the domestic list drops
        // it; match 2 is kept for its ground and match 3 for its home team.
        server.put("v1/pages/matches/current.json", list(
                match(1, "RUNNING", "LIVE", 1, "2026-01-01T09:00:00.000Z", "T20", "Oman", false),
                match(2, "RUNNING", "LIVE", 1, "2026-01-02T09:00:00.000Z", "T20", "Nepal", false),
                match(3, "RUNNING", "LIVE", 2, "2026-01-03T09:00:00.000Z", "T20", "Oman", true)));
        assertEquals(List.of("Status 3", "Status 2"), stadiums(rows(start("domestic"), 0, R.id.recyclerView, 2)));

        // A single Nepal match whose tossWinnerChoice is 0; for this answer the screen is expected
        // to show the not-available message.
        server.put("v1/pages/matches/current.json", list(
                match(1, "RUNNING", "LIVE", 0, "2026-01-01T09:00:00.000Z", "T20", "Nepal", true)));
        InternationalScores activity = start("domestic");
        Wait.until(() -> activity.findViewById(R.id.liveNotAvailable).getVisibility() == View.VISIBLE);

        // A later refresh that finds a match again takes the message away.
        server.put("v1/pages/matches/current.json", list(match(2, "RUNNING", "LIVE", 1, "2026-01-02T09:00:00.000Z", "T20", "Nepal", false)));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        rows(activity, 0, R.id.recyclerView, 1);
        assertEquals(View.GONE, activity.findViewById(R.id.liveNotAvailable).getVisibility());
    }

    @Test
    public void upcomingTabListsScheduledMatchesSoonestFirstWithLocalStart() throws IOException {
        // The team fixtures answer holds match 1 and a finished match 2 that must not appear.
        // scheduled.json repeats match 1, which shows once, and adds match 4, a TEST between other
        // teams, which is left out. current.json contributes the scheduled match 5 but not the
        // running match 6. Sorted by start (20 Feb, 1 Mar, 5 Mar), that gives grounds 5, 3 and 1.
        server.put("v1/pages/team/schedule/fixtures=true&lang=en&teamId=32.json", content(
                match(1, "SCHEDULED", "PRE", 0, "2026-03-05T09:00:00.000Z", "TEST", "Nepal", true),
                match(2, "FINISHED", "POST", 1, "2026-02-01T09:00:00.000Z", "T20", "Nepal", true)));
        server.put("v1/pages/matches/scheduled.json", content(
                match(3, "SCHEDULED", "PRE", 0, "2026-03-01T09:00:00.000Z", "T20", "Oman", false),
                match(4, "SCHEDULED", "PRE", 0, "2026-03-09T09:00:00.000Z", "TEST", "Oman", false),
                match(1, "SCHEDULED", "PRE", 0, "2026-03-05T09:00:00.000Z", "TEST", "Nepal", true)));
        server.put("v1/pages/matches/current.json", list(
                match(5, "SCHEDULED", "PRE", 0, "2026-02-20T09:00:00.000Z", "ODI", "Oman", false),
                match(6, "RUNNING", "LIVE", 1, "2026-02-19T09:00:00.000Z", "ODI", "Oman", false)));
        InternationalScores activity = start("all");

        RecyclerView upcoming = rows(activity, 1, R.id.upcomingFixturesRecycler, 3);
        assertEquals(List.of("Ground 5", "Ground 3", "Ground 1"), stadiums(upcoming));
        TextView date = upcoming.getLayoutManager().findViewByPosition(0).findViewById(R.id.gameName);
        TextView time = upcoming.getLayoutManager().findViewByPosition(0).findViewById(R.id.live);
        // Match 5 starts at 2026-02-20T09:00Z; adding 5:45 gives 14:45 in Kathmandu, shown as
        // 02:45 PM after the date held in gameName.
        assertEquals("Fri, 20 Feb, 2026 02:45 PM", date.getText() + " " + time.getText());
        assertEquals("ScoreBoardLiveActivity 5", open(activity, upcoming, 0));
    }

    @Test
    public void completedTabMergesResultsWithoutRepeatsNewestFirst() throws IOException {
        // Results come from the team path and from result.json; match 1 is in both and shows once,
        // and match 4, a TEST without Nepal, is dropped. Newest first leaves 5 Jan, 3 Jan and 1
        // Jan, so row 1 is match 3, which opens the finished scoreboard rather than the live one.
        server.put("v1/pages/team/schedule/fixtures=false&lang=en&teamId=32.json", content(
                match(1, "FINISHED", "POST", 1, "2026-01-05T09:00:00.000Z", "T20", "Nepal", true),
                match(2, "FINISHED", "POST", 1, "2026-01-01T09:00:00.000Z", "TEST", "Nepal", true)));
        server.put("v1/pages/matches/result.json", content(
                match(1, "FINISHED", "POST", 1, "2026-01-05T09:00:00.000Z", "T20", "Nepal", true),
                match(3, "FINISHED", "POST", 1, "2026-01-03T09:00:00.000Z", "ODI", "Oman", false),
                match(4, "FINISHED", "POST", 1, "2026-01-09T09:00:00.000Z", "TEST", "Oman", false)));
        InternationalScores activity = start("all");

        RecyclerView completed = rows(activity, 2, R.id.recyclerView, 3);
        assertEquals(List.of("Ground 1", "Ground 3", "Ground 2"), stadiums(completed));
        assertEquals("ScoreBoardActivity 3", open(activity, completed, 1));
    }
}
