/*
 * Drives ScoreBoardLiveActivity under Robolectric against a local test server that serves two
 * match pages, scorecard.json and home.json, for the chase built in match(). Each screen test
 * opens the screen through start(), whose extras name the series and match those pages describe.
 * It then waits for the loads that run in the background to fill the header and the
 * LiveScoreFragment before it asserts anything. The live test swaps home.json between polls to
 * watch the per-second refresh and to see that it ends on destroy. The other tests check how the
 * commentary adapter rebinds a card, the projected-score arithmetic and the countdown of an
 * upcoming match.
 */
package com.belmeria.nepalcricket.activity;

import static com.belmeria.nepalcricket.activity.ScoreBoardActivityTest.bowler;
import static com.belmeria.nepalcricket.activity.ScoreBoardActivityTest.cell;
import static com.belmeria.nepalcricket.activity.ScoreBoardActivityTest.fragment;
import static com.belmeria.nepalcricket.activity.ScoreBoardActivityTest.idle;
import static com.belmeria.nepalcricket.activity.ScoreBoardActivityTest.inning;
import static com.belmeria.nepalcricket.activity.ScoreBoardActivityTest.text;
import static com.belmeria.nepalcricket.activity.ScoreBoardActivityTest.batsman;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belmeria.nepalcricket.R;
import com.belmeria.nepalcricket.espnapi.BallComment;
import com.belmeria.nepalcricket.espnapi.LiveScoreContentModel;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import app.cricket.ui.CommentaryAdapter;
import app.cricket.ui2.LiveScoreFragment;
import testsupport.TestServer;
import testsupport.Wait;

@RunWith(RobolectricTestRunner.class)
public class ScoreBoardLiveActivityTest {

    /**
     * Only the away score varies between pages. objectId 102 and series 11 are the ids start()
     * passes as extras, and the home side stays at 150/6 throughout.
     */
    static String match(String away) {
        return "{\"objectId\":102,\"title\":\"2nd T20I\",\"statusText\":\"Netherlands need 40 runs\",\"format\":\"T20I\","
                + "\"startTime\":\"2024-03-02T09:15:00.000Z\",\"series\":{\"objectId\":11,\"longName\":\"Tri Series\"},\"teams\":["
                + "{\"team\":{\"id\":1,\"abbreviation\":\"NEP\",\"name\":\"Nepal\"},\"score\":\"150/6\"},"
                + "{\"team\":{\"id\":2,\"abbreviation\":\"NED\",\"name\":\"Netherlands\"},\"score\":\"" + away + "\"}]}";
    }

    /**
     * The helper's second inning is rewritten from 20 to 15 overs, so the chasing side has bowled
     * 90 balls. That is the same count home() is given in setUp, so either page gives 15.0 overs.
     */
    static String scorecard() {
        return "{\"match\":" + match("111/3") + ",\"content\":{\"scorecard\":{\"innings\":["
                + inning(1, "NEP", 150, 6, batsman("K Malla", "yes", 50, 30, 1, 80, "10.0"), bowler("P Seelaar", 30, 1), 1) + ","
                + inning(2, "NED", 111, 3, batsman("M O'Dowd", "yes", 55, 40, 0, 0, "0"), bowler("S Lamichhane", 18, 2), 0).replace("\"overs\":20", "\"overs\":15")
                + "]}}}";
    }

    /** The match page of a chase: Netherlands at the given score with the given partnership and rates. */
    static String home(String away, String partnership, double crr, double rrr, int runs, int balls) {
        // One recent ball. Locale.US keeps the formatted numbers and booleans independent of the
        // JVM's default locale.
        String ball = "{\"oversActual\":%s,\"totalRuns\":%d,\"wides\":%d,\"isWicket\":%b,\"isFour\":%b}";
        // The over summary is attached only to the last ball comment (ball 6, 14.6). That is why
        // commentary row 0 carries the end-of-over card and row 1 does not.
        String over = "\"over\":{\"overNumber\":15,\"overRuns\":9,\"totalRuns\":111,\"totalWickets\":3,"
                + "\"overEndBatsmen\":[{\"player\":{\"name\":\"M O'Dowd\"},\"runs\":55,\"balls\":40}],"
                + "\"overEndBowlers\":[{\"player\":{\"name\":\"S Lamichhane\"},\"conceded\":18,\"wickets\":2,\"overs\":3}]}";
        // The four recent balls cover the timeline cases the test reads: a wicket at 14.4, a four
        // at 14.5, a one-run wide also at 14.5 because a wide does not advance the ball, and a
        // single at 14.6 that closes the over. crr, rrr, runs and balls feed the header rates and
        // the projected score; an rrr of 0 stands for batting first.
        return "{\"match\":" + match(away) + ",\"content\":{"
                + "\"livePerformance\":{\"batsmen\":["
                + "{\"player\":{\"name\":\"M O'Dowd\",\"longName\":\"Max O'Dowd\",\"objectId\":501},\"runs\":55,\"balls\":40,\"fours\":5,\"sixes\":2,\"strikerate\":137.5},"
                + "{\"player\":{\"name\":\"B de Leede\",\"longName\":\"Bas de Leede\",\"objectId\":502},\"runs\":20,\"balls\":15,\"fours\":1,\"sixes\":1,\"strikerate\":133.3}],"
                + "\"bowlers\":[{\"player\":{\"name\":\"S Lamichhane\",\"longName\":\"Sandeep Lamichhane\",\"objectId\":601},\"overs\":3,\"conceded\":18,\"wickets\":2,\"economy\":6.0}]},"
                + "\"supportInfo\":{\"liveInfo\":{\"currentRunRate\":" + crr + ",\"requiredRunrate\":" + rrr + "},"
                + "\"liveSummary\":{\"partnershipText\":\"" + partnership + "\",\"recentBalls\":["
                + String.format(Locale.US, ball, "14.4", 0, 0, true, false) + "," + String.format(Locale.US, ball, "14.5", 4, 0, false, true) + ","
                + String.format(Locale.US, ball, "14.5", 1, 1, false, false) + "," + String.format(Locale.US, ball, "14.6", 1, 0, false, false) + "]},"
                + "\"inning\":{\"runs\":" + runs + ",\"balls\":" + balls + ",\"totalBalls\":120}},"
                + "\"recentBallCommentary\":{\"ballComments\":["
                + "{\"ballNumber\":6,\"oversActual\":14.6,\"totalRuns\":1,\"title\":\"Lamichhane to O'Dowd\",\"commentTextItems\":[{\"html\":\"1 run\"}]," + over + "},"
                + "{\"ballNumber\":5,\"oversActual\":14.5,\"totalRuns\":4,\"isFour\":true,\"title\":\"Lamichhane to O'Dowd\",\"commentTextItems\":[{\"html\":\"FOUR\"}]}]}}}";
    }

    /**
     * Local server shared by setUp, the tests and tearDown. Tests call put on it to change what
     * the screen reads next.
     */
    private TestServer server;

    @Before
    public void setUp() throws Exception {
        // Starting state of the chase: 111/3 with a 45-run partnership, CRR 7.4 and RRR 8.0, after
        // 90 of 120 balls.
        server = new TestServer().serve("cricket.api.base", "v1/")
                .put("v1/pages/match/scorecard.json", scorecard())
                .put("v1/pages/match/home.json", home("111/3", "45 (32)", 7.4, 8.0, 111, 90));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Every screen opens match 102 of series 11, the ids the served pages carry. type selects live
     * or upcoming handling, and countdown is the start time the upcoming countdown counts to.
     * setup() runs the activity through create, start and resume, so its loads and timers begin.
     */
    private ActivityController<ScoreBoardLiveActivity> start(String type, String countdown) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScoreBoardLiveActivity.class)
                .putExtra("seriesId", 11).putExtra("matchId", 102).putExtra("type", type).putExtra("countdown", countdown);
        return Robolectric.buildActivity(ScoreBoardLiveActivity.class, intent).setup();
    }

    /**
     * A match under way: the header with the run rates, the Live tab with partnership, batsmen, bowlers, over
     * timeline and commentary; refreshed every second while open, and no longer once the screen is closed.
     */
    @Test
    public void liveMatchRefreshesUntilClosed() throws Exception {
        ActivityController<ScoreBoardLiveActivity> controller = start("live", "2024-03-02T09:15:00.000Z");
        ScoreBoardLiveActivity activity = controller.get();
        // The required rate and the away overs are filled asynchronously, so the wait covers both
        // before any header assertion.
        Wait.until(() -> text(activity.requiredRunRate).length() > 0 && text(activity.awayTeamOvers).length() > 0);
        assertEquals("Tri Series, 2nd T20I", text(activity.matchTitle));
        assertEquals("Netherlands need 40 runs", text(activity.result));
        assertEquals("111/3", text(activity.awayTeamScore));
        assertEquals("(15.0)", text(activity.awayTeamOvers));
        // The rates are shown as served by home(): 7.4 and 8.0, unrounded and unpadded.
        assertEquals("CRR : 7.4", text(activity.currentRunRate));
        assertEquals("RRR : 8.0", text(activity.requiredRunRate));
        assertEquals("Live", activity.tabLayout.getTabAt(0).getText().toString());

        // The fragment is added asynchronously, so the wait checks that it exists before counting
        // its two commentary rows, one per ball comment served.
        Wait.until(() -> fragment(activity.getSupportFragmentManager(), LiveScoreFragment.class) != null
                && fragment(activity.getSupportFragmentManager(), LiveScoreFragment.class).commentaryList.getChildCount() == 2);
        LiveScoreFragment live = fragment(activity.getSupportFragmentManager(), LiveScoreFragment.class);
        // The partnership text "45 (32)" appears as its runs only: the bracketed balls are dropped
        // and a trailing space is kept.
        assertEquals("P'ship :45 ", text(live.partnershipLabel));
        // The asterisk marks the first batsman and the single bowler; the second batsman gets
        // none.
        assertEquals("M O'Dowd*", cell(live.batsmenList, 0, R.id.liveBatsmanName));
        assertEquals("B de Leede", cell(live.batsmenList, 1, R.id.liveBatsmanName));
        assertEquals("S Lamichhane*", cell(live.bowlersList, 0, R.id.liveBowlerName));
        // Timeline rows follow recentBalls in order. isWicket gives "W", isFour gives the runs,
        // and a wide gives its runs with a "w" suffix, here 1 run as "1w".
        assertEquals("W", cell(live.timelineList, 0, R.id.overTimelineText));
        assertEquals("4", cell(live.timelineList, 1, R.id.overTimelineText));
        assertEquals("1w", cell(live.timelineList, 2, R.id.overTimelineText));
        // The fourth ball, 14.6, is the last of the over, and its timeline row shows the
        // end-of-over card.
        assertEquals(View.VISIBLE, live.timelineList.getChildAt(3).findViewById(R.id.endOfOverCard).getVisibility());
        // Row 0 is the ball that carries the over object: over 15 with 9 runs, and the team total
        // of 111 for 3.
        assertEquals("End of over 15(9 runs)", cell(live.commentaryList, 0, R.id.endOfOverText));
        assertEquals("Score : 111/3", cell(live.commentaryList, 0, R.id.endOfOverTeamName));
        assertEquals("1 run", cell(live.commentaryList, 0, R.id.message));
        assertEquals("FOUR", cell(live.commentaryList, 1, R.id.message));

        // Tapping a batsman row opens PlayerInformation with that player's longName and objectId
        // from livePerformance, not the short name shown in the row.
        live.batsmenList.getChildAt(0).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayerInformation.class.getName(), opened.getComponent().getClassName());
        assertEquals("Max O'Dowd", opened.getStringExtra("playerName"));
        assertEquals(501, opened.getIntExtra("playerId", 0));

        // New page for the next poll; after a second the screen must show the 52 partnership and
        // RRR 7.8.
        server.put("v1/pages/match/home.json", home("118/3", "52 (36)", 7.5, 7.8, 118, 96));
        idle(1000);
        Wait.until(() -> text(live.partnershipLabel).equals("P'ship :52 ") && text(activity.requiredRunRate).equals("RRR : 7.8"));

        // After destroy, a page with different values is served. Five seconds of looper time pass,
        // plus half a real second for any request in flight. If the 52 partnership and CRR 7.5
        // still show, no refresh reached the closed screen.
        controller.pause().stop().destroy();
        server.put("v1/pages/match/home.json", home("125/4", "3 (4)", 7.6, 7.9, 125, 100));
        idle(5000);
        Thread.sleep(500);
        idle(100);
        assertEquals("P'ship :52 ", text(live.partnershipLabel));
        assertEquals("CRR : 7.5", text(activity.currentRunRate));
    }

    /** A commentary card bound again, as on scrolling, shows only what its new ball has. */
    @Test
    public void commentaryCardBoundToAnotherBall() {
        // One player template serves for both batsmen and bowlers, so every card line has runs 1
        // and balls 2, shown as in "A 1(2)".
        String player = "{\"player\":{\"name\":\"%s\"},\"runs\":1,\"balls\":2,\"conceded\":3,\"wickets\":0,\"overs\":1}";
        String two = "\"overEndBatsmen\":[" + String.format(player, "A") + "," + String.format(player, "B") + "],"
                + "\"overEndBowlers\":[" + String.format(player, "C") + "," + String.format(player, "D") + "]";
        String one = "\"overEndBatsmen\":[" + String.format(player, "A") + "],\"overEndBowlers\":[" + String.format(player, "C") + "]";
        Gson gson = new Gson();
        // Ball 0 carries two players of each kind, ball 1 one of each, and ball 2 has no over at
        // all and is a one-run wide.
        ArrayList<BallComment> balls = new ArrayList<>(Arrays.asList(
                gson.fromJson("{\"oversActual\":14.6,\"totalRuns\":4,\"isFour\":true,\"over\":{" + two + "}}", BallComment.class),
                gson.fromJson("{\"oversActual\":15.6,\"totalRuns\":1,\"over\":{" + one + "}}", BallComment.class),
                gson.fromJson("{\"oversActual\":16.2,\"totalRuns\":1,\"wides\":1}", BallComment.class)));
        CommentaryAdapter adapter = new CommentaryAdapter(RuntimeEnvironment.getApplication(), balls);
        // A single holder is reused across positions, as a recycled card would be.
        RecyclerView.ViewHolder card = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        adapter.onBindViewHolder(card, 0);
        assertEquals(View.VISIBLE, card.itemView.findViewById(R.id.batsMan2).getVisibility());
        // Rebinding from two players to one must hide the second rows that the previous ball made
        // visible.
        adapter.onBindViewHolder(card, 1);
        assertEquals("A 1(2)", text(card.itemView.findViewById(R.id.batsMan1)));
        assertEquals(View.GONE, card.itemView.findViewById(R.id.batsMan2).getVisibility());
        assertEquals(View.GONE, card.itemView.findViewById(R.id.bowler2).getVisibility());
        // Binding the four first leaves its state on the card. The wide bound next must therefore
        // clear the end-of-over section and reset the result colour to black.
        adapter.onBindViewHolder(card, 0);
        adapter.onBindViewHolder(card, 2);
        assertEquals(View.GONE, card.itemView.findViewById(R.id.endOfOverCommentary).getVisibility());
        assertEquals("1w", text(card.itemView.findViewById(R.id.result)));
        assertEquals(Color.BLACK, ((TextView) card.itemView.findViewById(R.id.result)).getCurrentTextColor());
    }

    /** Batting first (no required rate) the header projects the total from the current rate over the balls left. */
    @Test
    public void projectedScoreWhenBattingFirst() throws Exception {
        Gson gson = new Gson();
        // 45 runs off 33 balls at 8.18 gives 8.18 × 20 = 163.6 over the full 20 overs, rounded to
        // 164. The same figure follows from 45 plus 8.18 times the 87 balls left divided by 6: 45
        // + 118.61 = 163.61.
        assertEquals(164, ScoreBoardLiveActivity.projectedScore(null,
                gson.fromJson(home("45/1", "", 8.18, 0, 45, 33), LiveScoreContentModel.class)));
        // 80 off 60 balls at 8.0: 80 + 8.0 × 60 / 6 = 160.
        assertEquals(160, ScoreBoardLiveActivity.projectedScore(null,
                gson.fromJson(home("80/1", "", 8.0, 0, 80, 60), LiveScoreContentModel.class)));

        server.put("v1/pages/match/home.json", home("80/1", "30 (20)", 8.0, 0, 80, 60));
        ScoreBoardLiveActivity activity = start("live", "2024-03-02T09:15:00.000Z").get();
        Wait.until(() -> text(activity.requiredRunRate).length() > 0);
        assertEquals("CRR : 8.0", text(activity.currentRunRate));
        // With a required rate of 0, the header's second rate slot shows the projection instead.
        assertEquals("Projected : 160", text(activity.requiredRunRate));
    }

    private static String inFuture(long millis) {
        // Same pattern and UTC zone as the served startTime values, so the countdown extra reads
        // like a feed time.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(System.currentTimeMillis() + millis));
    }

    /** An upcoming match counts down to its start every second, leaving out the days when there are none. */
    @Test
    public void upcomingMatchCountsDown() {
        // The start is read against the wall clock, so the seconds are only bounded: the screen takes a moment to start.
        long hms = ((2 * 60 + 3) * 60 + 30) * 1000L + 999;
        // The start is one day plus hms ahead, and hms is 2 h 3 min 30.999 s. A screen started at
        // once shows 30 secs, and the regex accepts down to 20 to allow for startup time.
        ScoreBoardLiveActivity activity = start("upcoming", inFuture(86400000L + hms)).get();
        idle(1000);
        Wait.until(() -> text(activity.result).startsWith("Starts in"));
        assertTrue(text(activity.result), text(activity.result).matches("Starts in : 1 days 2 hours 3 mins (2\\d|30) secs"));
        // An upcoming match has no run rates, so their row is hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.runRateLayout).getVisibility());

        // Less than a day ahead, the days part is left out entirely rather than shown as 0 days.
        ScoreBoardLiveActivity today = start("upcoming", inFuture(hms)).get();
        idle(1000);
        Wait.until(() -> text(today.result).startsWith("Starts in"));
        assertTrue(text(today.result), text(today.result).matches("Starts in : 2 hours 3 mins (2\\d|30) secs"));
    }
}
