/*
 * Drives the scoreboard screen against a served match page (home.json) and scorecard
 * (scorecard.json) built from small JSON helpers. It checks the header, the Info, Summary and
 * Score tabs, and each innings page. Tests swap the served scorecard with server.put, either
 * before starting a new activity or between refreshes. The main looper is advanced with idle so
 * the screen's 5 s refresh runs under test control. Fragments are found by type among those whose
 * view exists, in the activity's manager for tabs and in the ScoreFragment's child manager for
 * innings pages.
 */
package com.belmeria.nepalcricket.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belmeria.nepalcricket.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.time.Duration;

import app.cricket.ui2.FirstInningScoreboardFragment;
import app.cricket.ui2.MatchInfoFragment;
import app.cricket.ui2.ScoreFragment;
import app.cricket.ui2.ScorecardFragment;
import app.cricket.ui2.SecondInningsFragment;
import app.cricket.ui2.SummaryFragment;
import app.cricket.ui2.ThirdInningScoreboardFragment;
import testsupport.TestServer;
import testsupport.Wait;
import utils.TimeHelper;

@RunWith(RobolectricTestRunner.class)
public class ScoreBoardActivityTest {
    /**
     * This is the match start time. The expected date and time are worked out from it through
     * TimeHelper, so the assertions hold in any time zone.
     */
    static final String START = "2024-03-01T09:15:00.000Z";

    /**
     * Builds one batsman entry. Strike rate is integer runs * 100 / balls, so 40 runs off 30 balls
     * gives 133. Math.max stops a 0-ball entry (such as a batsman who did not bat) from dividing
     * by zero. Fall-of-wicket fields are added only when wicket is above 0, and fowOvers goes in
     * unquoted as a JSON number.
     */
    static String batsman(String name, String batted, int runs, int balls, int wicket, int fowRuns, String fowOvers) {
        return "{\"player\":{\"name\":\"" + name + "\"},\"battedType\":\"" + batted + "\",\"runs\":" + runs + ",\"balls\":" + balls
                + ",\"fours\":2,\"sixes\":1,\"strikerate\":" + (runs * 100 / Math.max(balls, 1))
                + (wicket > 0 ? ",\"dismissalBatsman\":{\"name\":\"" + name + "\"},\"fowWicketNum\":" + wicket
                + ",\"fowRuns\":" + fowRuns + ",\"fowOvers\":" + fowOvers : "") + "}";
    }

    /**
     * Every bowler gets 4 overs and economy conceded / 4.0, so 25 conceded gives 6.25.
     */
    static String bowler(String name, int conceded, int wickets) {
        return "{\"player\":{\"name\":\"" + name + "\"},\"overs\":4,\"maidens\":0,\"conceded\":" + conceded
                + ",\"wickets\":" + wickets + ",\"economy\":" + (conceded / 4.0) + "}";
    }

    /**
     * fallen empty objects fill inningFallOfWickets; with fallen 3 the array is {},{},{}. The
     * batsmen's own fow fields carry the actual wicket details.
     */
    static String inning(int teamId, String abbreviation, int runs, int wickets, String batsmen, String bowlers, int fallen) {
        StringBuilder falls = new StringBuilder();
        for (int i = 0; i < fallen; i++) {
            falls.append(i == 0 ? "{}" : ",{}");
        }
        // Overs, extras and balls are fixed at 20, 7 and 120, which is why totals read as "(20.0)"
        // and extras as "7".
        return "{\"team\":{\"id\":" + teamId + ",\"abbreviation\":\"" + abbreviation + "\"},\"runs\":" + runs + ",\"wickets\":" + wickets
                + ",\"overs\":20,\"extras\":7,\"balls\":120,\"totalBalls\":120,\"inningBatsmen\":[" + batsmen + "],\"inningBowlers\":["
                + bowlers + "],\"inningFallOfWickets\":[" + falls + "]}";
    }

    static String match(String format, String status) {
        // Only Nepal's team entry has an image. The scores 150/6 and 130/9 are the header values
        // the tests expect.
        return "{\"objectId\":101,\"title\":\"1st T20I\",\"statusText\":\"" + status + "\",\"format\":\"" + format + "\","
                + "\"startTime\":\"" + START + "\",\"series\":{\"objectId\":11,\"longName\":\"Tri Series\"},"
                + "\"ground\":{\"longName\":\"TU Ground, Kirtipur\"},\"teams\":["
                + "{\"team\":{\"id\":1,\"abbreviation\":\"NEP\",\"name\":\"Nepal\",\"image\":{\"url\":\"/nep.png\"}},\"score\":\"150/6\"},"
                + "{\"team\":{\"id\":2,\"abbreviation\":\"NED\",\"name\":\"Netherlands\"},\"score\":\"130/9\"}]}";
    }

    /** A finished T20: Nepal 150/6 then the Netherlands 130/9. */
    static String scorecard(String format, int firstRuns, String... innings) {
        // The batsmen are deliberately listed out of wicket order (wicket 2, wicket 1, not out,
        // did not bat, wicket 3) so the tests can check sorting. firstRuns changes only this
        // innings' total, which the refresh test uses to tell loads apart.
        String first = inning(1, "NEP", firstRuns, 6,
                batsman("B Second", "yes", 40, 30, 2, 60, "8.1") + "," + batsman("A First", "yes", 12, 10, 1, 20, "3.2") + ","
                        + batsman("C Notout", "yes", 70, 45, 0, 0, "0") + "," + batsman("D Sheikh", "DNB", 0, 0, 0, 0, "0") + ","
                        + batsman("E Low", "yes", 3, 5, 3, 140, "18.4"),
                bowler("P Seelaar", 30, 1) + "," + bowler("L van Beek", 25, 3) + "," + bowler("V Kingma", 40, 0) + "," + bowler("R Klein", 20, 1), 3);
        String second = inning(2, "NED", 130, 9, batsman("M O'Dowd", "yes", 55, 40, 1, 70, "9.0"),
                bowler("S Lamichhane", 18, 4), 1);
        StringBuilder list = new StringBuilder(first + "," + second);
        // Extra innings go after the two fixed ones, for example a third innings for a Test match.
        for (String more : innings) {
            list.append(",").append(more);
        }
        return "{\"match\":" + match(format, "Nepal won by 20 runs") + ",\"content\":{\"scorecard\":{\"innings\":[" + list + "]}}}";
    }

    static String home() {
        // The Info tab reads head-to-head match 99 and the best players. Each team has one best
        // batsman, which the Info test expects as two batsman rows.
        return "{\"match\":" + match("T20I", "Nepal won by 20 runs") + ",\"content\":{"
                + "\"headToHead\":{\"matches\":[{\"objectId\":99,\"statusText\":\"Nepal won by 5 wickets\",\"winnerTeamId\":1,"
                + "\"series\":{\"objectId\":10},\"teams\":[{\"team\":{\"id\":1,\"image\":{\"url\":\"/nep.png\"}}},{\"team\":{\"id\":2}}]}]},"
                + "\"matchPlayers\":{\"teamPlayers\":["
                + "{\"bestBatsmen\":[{\"player\":{\"name\":\"K Malla\"},\"runs\":300,\"average\":30.5,\"strikerate\":120.1}],"
                + "\"bestBowlers\":[{\"player\":{\"name\":\"S Lamichhane\"},\"wickets\":20,\"conceded\":300,\"economy\":5.5}]},"
                + "{\"bestBatsmen\":[{\"player\":{\"name\":\"M O'Dowd\"},\"runs\":250,\"average\":25.0,\"strikerate\":110.0}]}]}}}";
    }

    private TestServer server;

    @Before
    public void setUp() throws Exception {
        // Both pages are served under the "v1/" prefix. Tests replace scorecard.json as needed,
        // while home.json stays as set here.
        server = new TestServer().serve("cricket.api.base", "v1/")
                .put("v1/pages/match/scorecard.json", scorecard("T20I", 150))
                .put("v1/pages/match/home.json", home());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private ActivityController<ScoreBoardActivity> start() {
        // These extras name series 11 and match 101, matching the objectIds in the served match.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScoreBoardActivity.class)
                .putExtra("seriesId", 11).putExtra("matchId", 101).putExtra("type", "completed");
        return Robolectric.buildActivity(ScoreBoardActivity.class, intent).setup();
    }

    static void idle(long millis) {
        // This advances the main looper's clock and runs every task due within that time. For
        // example, 5000 lets one scheduled 5 s refresh fire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * The method returns the first fragment of the type whose view exists, or null so callers can
     * poll it. It searches only the given manager, so innings pages need the ScoreFragment's child
     * manager.
     */
    static <T extends Fragment> T fragment(FragmentManager manager, Class<T> type) {
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f) && f.getView() != null) {
                return type.cast(f);
            }
        }
        return null;
    }

    static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    static String cell(RecyclerView list, int row, int id) {
        // getChildAt counts attached child views, so row matches the adapter position only while
        // the list is unscrolled.
        return text(list.getChildAt(row).findViewById(id));
    }

    static void selectTab(com.google.android.material.tabs.TabLayout tabs, int position) {
        tabs.getTabAt(position).select();
        // One second of idling lets the tab switch settle before the caller looks for the tab's
        // fragment.
        idle(1000);
    }

    /** The header from the scorecard, the three tabs, and the Info tab from the match page. */
    @Test
    public void headerTabsAndInfo() {
        ScoreBoardActivity activity = start().get();
        // The away overs are waited on as a sign that the scorecard has filled the header.
        Wait.until(() -> activity.awayTeamOvers.getText().length() > 0);
        assertEquals("Tri Series, 1st T20I", text(activity.matchTitle));
        assertEquals("Nepal won by 20 runs", text(activity.result));
        assertEquals("NEP", text(activity.homeTeamName));
        assertEquals("NED", text(activity.awayTeamName));
        assertEquals("150/6", text(activity.homeTeamScore));
        assertEquals("130/9", text(activity.awayTeamScore));
        // The overs come from the fixed 20 overs in inning(), shown with one decimal.
        assertEquals("(20.0)", text(activity.homeTeamOvers));
        assertEquals("(20.0)", text(activity.awayTeamOvers));
        assertEquals(3, activity.tabLayout.getTabCount());
        assertEquals("Summary", activity.tabLayout.getTabAt(1).getText().toString());

        // The Info tab is waited on until its single head-to-head row is laid out, which means
        // match home.json has been applied.
        Wait.until(() -> fragment(activity.getSupportFragmentManager(), MatchInfoFragment.class) != null
                && fragment(activity.getSupportFragmentManager(), MatchInfoFragment.class).headToHeadRecycler.getChildCount() == 1);
        MatchInfoFragment info = fragment(activity.getSupportFragmentManager(), MatchInfoFragment.class);
        assertEquals("TU Ground, Kirtipur", text(info.venueView));
        assertEquals(new TimeHelper().localDate(START), text(info.matchDateView));
        assertEquals(new TimeHelper().localTime(START) + "(Your Time)", text(info.matchTimeView));
        assertEquals("Nepal's Squad", text(info.homeTeamView));
        assertEquals(View.VISIBLE, info.topBatsmanCard.getVisibility());
        assertEquals("K Malla", cell(info.batsmanRecycler, 0, R.id.batsManName));
        assertEquals(2, info.batsmanRecycler.getAdapter().getItemCount());
        assertEquals("S Lamichhane", cell(info.bowlerRecycler, 0, R.id.bowlerName));

        // The head-to-head row is expected to open another scoreboard for match 99 as a completed
        // match.
        info.headToHeadRecycler.getChildAt(0).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(ScoreBoardActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(99, opened.getIntExtra("matchId", 0));
        assertEquals("completed", opened.getStringExtra("type"));

        // The away team view is expected to open SquadActivity for team 2, with the team name plus
        // "'s Squad" and type "hi".
        info.awayTeamView.performClick();
        opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(SquadActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("Netherlands's Squad", opened.getStringExtra("teamName"));
        assertEquals(2, opened.getIntExtra("teamId", 0));
        assertEquals("hi", opened.getStringExtra("type"));
    }

    /** Summary: the best three batsmen by runs and bowlers by wickets of the first two innings. */
    @Test
    public void summaryShowsBestThree() {
        ScoreBoardActivity activity = start().get();
        selectTab(activity.tabLayout, 1);
        Wait.until(() -> fragment(activity.getSupportFragmentManager(), SummaryFragment.class) != null
                && fragment(activity.getSupportFragmentManager(), SummaryFragment.class).firstBatsmanRecycler.getChildCount() == 3);
        SummaryFragment summary = fragment(activity.getSupportFragmentManager(), SummaryFragment.class);
        assertEquals("NEP", text(summary.firstTeamText));
        assertEquals("150/6", text(summary.firstScoreText));
        assertEquals("C Notout", cell(summary.firstBatsmanRecycler, 0, R.id.batsManName));
        assertEquals("B Second", cell(summary.firstBatsmanRecycler, 1, R.id.batsManName));
        assertEquals("A First", cell(summary.firstBatsmanRecycler, 2, R.id.batsManName));
        assertEquals(3, summary.firstBowlerRecycler.getChildCount());
        assertEquals("L van Beek", cell(summary.firstBowlerRecycler, 0, R.id.bowlerName));
        assertEquals("R Klein", cell(summary.firstBowlerRecycler, 1, R.id.bowlerName));
        assertEquals("NED", text(summary.secondTeamText));
        assertEquals("S Lamichhane", cell(summary.secondBowlerRecycler, 0, R.id.bowlerName));
    }

    private SummaryFragment summaryTab(ScoreBoardActivity activity) {
        selectTab(activity.tabLayout, 1);
        Wait.until(() -> fragment(activity.getSupportFragmentManager(), SummaryFragment.class) != null);
        SummaryFragment summary = fragment(activity.getSupportFragmentManager(), SummaryFragment.class);
        // Hiding the progress view marks the end of loading, whether it succeeded or failed, so
        // callers can then check notAvailableLayout in either case.
        Wait.until(() -> summary.progressView.getVisibility() == View.GONE);
        return summary;
    }

    /** Summary of a first innings under way; a field missing or the scorecard not loading shows "not available". */
    @Test
    public void summaryOfOneInningsOrNoScorecard() throws Exception {
        // A single Nepal innings of 80/1 stands for a first innings still under way.
        String first = inning(1, "NEP", 80, 1, batsman("A First", "yes", 12, 10, 1, 20, "3.2") + ","
                + batsman("C Notout", "yes", 60, 45, 0, 0, "0"), bowler("P Seelaar", 30, 1), 1);
        server.put("v1/pages/match/scorecard.json", "{\"match\":" + match("T20I", "Nepal batting")
                + ",\"content\":{\"scorecard\":{\"innings\":[" + first + "]}}}");
        SummaryFragment summary = summaryTab(start().get());
        assertEquals(View.GONE, summary.notAvailableLayout.getVisibility());
        assertEquals("NEP", text(summary.firstTeamText));
        assertEquals("80/1", text(summary.firstScoreText));
        assertEquals("P Seelaar", cell(summary.firstBowlerRecycler, 0, R.id.bowlerName));

        // Renaming inningBowlers to bowlers removes a field the summary reads, which is expected
        // to show the "not available" layout.
        server.put("v1/pages/match/scorecard.json", "{\"match\":" + match("T20I", "Nepal batting")
                + ",\"content\":{\"scorecard\":{\"innings\":[" + first.replace("inningBowlers", "bowlers") + "]}}}");
        assertEquals(View.VISIBLE, summaryTab(start().get()).notAvailableLayout.getVisibility());

        // Deleting the served file makes the scorecard request fail. A new activity is started so
        // the load runs again.
        new File(server.dataDir, "v1/pages/match/scorecard.json").delete();
        assertEquals(View.VISIBLE, summaryTab(start().get()).notAvailableLayout.getVisibility());
    }

    private ScoreFragment scoreTab(ScoreBoardActivity activity) {
        selectTab(activity.tabLayout, 2);
        // The wait lasts until the innings pager has an adapter, since callers read its item count
        // or move between its pages.
        Wait.until(() -> fragment(activity.getSupportFragmentManager(), ScoreFragment.class) != null
                && fragment(activity.getSupportFragmentManager(), ScoreFragment.class).inningsPager.getAdapter() != null);
        return fragment(activity.getSupportFragmentManager(), ScoreFragment.class);
    }

    /**
     * Scorecard: batting without "did not bat", bowling, fall of wickets in wicket order, yet to bat, extras and
     * total; refreshed every 5 s while open, and no longer once the screen is closed.
     */
    @Test
    public void scorecardInningsRefreshUntilClosed() throws Exception {
        ActivityController<ScoreBoardActivity> controller = start();
        ScoreBoardActivity activity = controller.get();
        ScoreFragment score = scoreTab(activity);
        assertEquals("NEP", text(score.firstInningLabel));
        // The wait is for three fall-of-wicket rows, because the first innings has three dismissed
        // batsmen.
        Wait.until(() -> fragment(score.getChildFragmentManager(), FirstInningScoreboardFragment.class) != null
                && fragment(score.getChildFragmentManager(), FirstInningScoreboardFragment.class).wicketsRecycler.getChildCount() == 3);
        FirstInningScoreboardFragment first = fragment(score.getChildFragmentManager(), FirstInningScoreboardFragment.class);
        // Five batsmen are served, but the one who did not bat is left out, leaving 4 rows.
        assertEquals(4, first.batsmenRecycler.getChildCount());
        assertEquals("B Second", cell(first.batsmenRecycler, 0, R.id.batsManName));
        assertEquals("40", cell(first.batsmenRecycler, 0, R.id.runsScored));
        assertEquals(4, first.bowlersRecycler.getChildCount());
        // Row 1 is L van Beek, the second bowler listed, with 3 wickets.
        assertEquals("3", cell(first.bowlersRecycler, 1, R.id.wicketsTaken));
        // A First is listed second but fell first, so wicket order puts 1-20 (3.2 ov) in the first
        // row.
        assertEquals("1-20 (3.2 ov)", cell(first.wicketsRecycler, 0, R.id.wicketScore));
        assertEquals("A First", cell(first.wicketsRecycler, 0, R.id.batsManName));
        assertEquals("2-60 (8.1 ov)", cell(first.wicketsRecycler, 1, R.id.wicketScore));
        assertEquals("3-140 (18.4 ov)", cell(first.wicketsRecycler, 2, R.id.wicketScore));
        assertEquals("D Sheikh. ", text(first.yetToBatText));
        assertEquals("7", text(first.extrasText));
        assertEquals("150/6(20.0)", text(first.totalText));

        // The served total changes to 158. Idling 5 s lets the refresh fetch it, and Wait.until
        // covers the asynchronous reply.
        server.put("v1/pages/match/scorecard.json", scorecard("T20I", 158));
        idle(5000);
        Wait.until(() -> text(first.totalText).equals("158/6(20.0)"));

        // After the screen is destroyed, the served total changes to 165. Idling 12 s covers two
        // refresh periods. The sleep gives any request already in flight time to return, and the
        // final idle delivers it, so the total must still read 158.
        controller.pause().stop().destroy();
        server.put("v1/pages/match/scorecard.json", scorecard("T20I", 165));
        idle(12000);
        Thread.sleep(500);
        idle(100);
        assertEquals("158/6(20.0)", text(first.totalText));
    }

    /** A Test match with the given wickets fallen in each of its four innings. */
    static String testMatch(int fallen) {
        // Innings alternate Nepal (team 1) and the Netherlands (team 2). fallen sets the wickets,
        // the batsman's wicket number, the bowler's wickets and the fall-of-wicket entries
        // together, so with 1 each total reads "100/1(20.0)".
        StringBuilder list = new StringBuilder();
        for (int i = 0; i < 4; i++) {
            list.append(i == 0 ? "" : ",").append(inning(i % 2 + 1, i % 2 == 0 ? "NEP" : "NED", 100, fallen,
                    batsman("K Malla", "yes", 50, 40, fallen, 30, "5.1"), bowler("P Seelaar", 30, fallen), fallen));
        }
        return "{\"match\":" + match("TEST", "Day 3") + ",\"content\":{\"scorecard\":{\"innings\":[" + list + "]}}}";
    }

    /** Each innings page hides its fall of wickets while none has fallen, and shows it once a refresh brings wickets. */
    @Test
    public void fallOfWicketsShownOnceWicketsFall() throws Exception {
        server.put("v1/pages/match/scorecard.json", testMatch(0));
        ScoreFragment score = scoreTab(start().get());
        Class<?>[] pages = {FirstInningScoreboardFragment.class, SecondInningsFragment.class,
                ThirdInningScoreboardFragment.class, ScorecardFragment.class};
        for (int page = 0; page < pages.length; page++) {
            Class<? extends Fragment> type = pages[page].asSubclass(Fragment.class);
            // The scorecard is reset to no wickets because the previous page's pass left one
            // fallen.
            server.put("v1/pages/match/scorecard.json", testMatch(0));
            // false skips the smooth scroll, so the page is created without idling through an
            // animation.
            score.inningsPager.setCurrentItem(page, false);
            Wait.until(() -> fragment(score.getChildFragmentManager(), type) != null);
            View view = fragment(score.getChildFragmentManager(), type).getView();
            Wait.until(() -> text(view.findViewById(R.id.totalRuns)).equals("100/0(20.0)"));
            assertEquals(View.GONE, view.findViewById(R.id.fall0fWicketLayout).getVisibility());

            server.put("v1/pages/match/scorecard.json", testMatch(1));
            // Idling 5 s lets the refresh bring in the first wicket, which is expected to make the
            // fall-of-wicket layout visible. The assertion message names the page class.
            idle(5000);
            Wait.until(() -> text(view.findViewById(R.id.totalRuns)).equals("100/1(20.0)"));
            assertEquals(type.getSimpleName(), View.VISIBLE, view.findViewById(R.id.fall0fWicketLayout).getVisibility());
        }
    }

    /** The innings pager has two pages for a limited-overs match and four for a Test. */
    @Test
    public void inningsPagesByFormat() throws Exception {
        ScoreBoardActivity activity = start().get();
        // A T20I scorecard gives two innings pages.
        assertEquals(2, scoreTab(activity).inningsPager.getAdapter().getItemCount());

        String third = inning(1, "NEP", 210, 10, batsman("K Malla", "yes", 80, 90, 10, 210, "60.2"), bowler("P Seelaar", 60, 2), 1);
        // A TEST format with a third innings appended gives four pages. The third innings is
        // Nepal's second, hence the label "NEP 2nd Inning".
        server.put("v1/pages/match/scorecard.json", scorecard("TEST", 150, third));
        ScoreBoardActivity test = start().get();
        ScoreFragment score = scoreTab(test);
        assertEquals(4, score.inningsPager.getAdapter().getItemCount());
        assertEquals("NEP 2nd Inning", text(score.thirdTestInningLabel));
        assertEquals(View.VISIBLE, score.testLayout.getVisibility());
    }
}
