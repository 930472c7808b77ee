/*
 * Tests the statistics menu StatListActivity and the list screen StatsShowActivity against a
 * TestServer that serves one canned list per statistic key under stats/competitions/<cid>/stats/.
 * ROWS ties each menu row to the label it passes as statType, the list key that label must make
 * the list screen request, and the figure shown in the value column. Every served list puts its
 * own key in the player and team name, so the name cell proves which list was fetched. show waits
 * for either the main layout or the empty view, and cell lays the list out at a fixed width before
 * reading a row.
 */
package com.belmeria.nepalcricket.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belmeria.nepalcricket.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.TestServer;
import testsupport.Wait;

@RunWith(RobolectricTestRunner.class)
public class StatsScreensTest {
    /** Stats menu row id, the label StatsShowActivity gets, the list it asks for, the figure it shows. */
    private static final Object[][] ROWS = {
            {R.id.highestRuns, "Highest Runs", "batting_most_runs", "180"},
            {R.id.mostSix, "Most Sixes", "batting_most_run6", "7"},
            {R.id.mostFour, "Most Fours", "batting_most_run4", "20"},
            {R.id.highestSR, "Highest Strike Rate", "batting_highest_strikerate", "140.62"},
            {R.id.highestAverage, "Highest Average", "batting_highest_average", "45.00"},
            {R.id.bestEconomy, "Best Economy Rate", "bowling_best_economy_rates", "6.10"},
            {R.id.bestBowlingFigures, "Best Bowling Figures", "bowling_best_bowling_figures", "3/18"},
            {R.id.bestAverage, "Best Average", "bowling_best_averages", "45.00"},
            {R.id.mostWickets, "Most Wickets", "bowling_top_wicket_takers", "3"},
            {R.id.teamRuns, "Team Runs", "team_total_runs", "180"},
            {R.id.teamWickets, "Team Wickets", "team_total_wickets", "3"},
    };

    private TestServer server;

    /** One row named after the list it comes from, so a row tells which list was asked for. */
    private static String list(String key) {
        // matches 4 is what the second column shows for player statistics; wickets 3 is what it
        // shows for team statistics.
        return "{\"status\":\"ok\",\"response\":{\"stats\":[{\"matches\":4,\"runs\":180,\"run4\":20,\"run6\":7,"
                + "\"average\":\"45.00\",\"strike\":\"140.62\",\"wickets\":3,\"econ\":\"6.10\",\"bestinning\":\"3/18\","
                + "\"player\":{\"pid\":101,\"short_name\":\"" + key + "\"},"
                + "\"team\":{\"tid\":5,\"abbr\":\"" + key + "\",\"logo_url\":\"http://127.0.0.1:1/5.png\"}}]}}";
    }

    @Before
    public void setUp() throws Exception {
        // Every key is served only for cid 128, so a list screen given another cid finds nothing
        // unless a test registers its path, as emptyListShowsNotAvailable does for cid 9.
        server = new TestServer().serve("stats.api.base", "stats/");
        for (Object[] row : ROWS) {
            server.put("stats/competitions/128/stats/" + row[2] + ".json", list((String) row[2]));
        }
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static StatsShowActivity show(Intent intent) {
        StatsShowActivity activity = Robolectric.buildActivity(StatsShowActivity.class, intent).setup().get();
        // Waiting for either view lets the same helper return both for a loaded list and for an
        // empty one.
        Wait.until(() -> activity.mainLayout.getVisibility() == View.VISIBLE
                || activity.emptyView.getVisibility() == View.VISIBLE);
        return activity;
    }

    private static String cell(RecyclerView list, int position, int id) {
        // An exact width with an unspecified height measures every row, and laying out at that
        // measured height binds them all, so findViewHolderForAdapterPosition does not return
        // null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        list.layout(0, 0, 1000, list.getMeasuredHeight());
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    /** The stats screen lists the ranked players of its statistic, with its headers. */
    @Test
    public void statsShowListsTheStatistic() {
        StatsShowActivity activity = show(new Intent(RuntimeEnvironment.getApplication(), StatsShowActivity.class)
                .putExtra("statType", "Most Sixes").putExtra("cid", 128));
        assertEquals("Most Sixes", activity.statTypeLabel.getText().toString());
        // The subtitle is the label after its first word, leading space kept: "Most Sixes" gives "
        // Sixes". A one-word label is shown whole, and a missing label gives an empty subtitle.
        assertEquals(" Sixes", activity.subtitleView.getText().toString());
        assertEquals(View.GONE, activity.progressView.getVisibility());
        assertEquals(1, activity.recyclerView.getAdapter().getItemCount());
        assertEquals("batting_most_run6", cell(activity.recyclerView, 0, R.id.statName));
        // For a player statistic the second column holds matches (4) and the value column holds
        // run6 (7).
        assertEquals("4", cell(activity.recyclerView, 0, R.id.statCol2));
        assertEquals("7", cell(activity.recyclerView, 0, R.id.statValue));

        StatsShowActivity teams = show(new Intent(RuntimeEnvironment.getApplication(), StatsShowActivity.class)
                .putExtra("statType", "Team Runs").putExtra("cid", 128));
        // A team statistic switches the headers to "Teams" and "Wickets"; the second column then
        // shows wickets 3 and the value column runs 180.
        assertEquals("Teams", teams.titleView.getText().toString());
        assertEquals("Wickets", teams.noOfMatchesView.getText().toString());
        assertEquals("3", cell(teams.recyclerView, 0, R.id.statCol2));
        assertEquals("180", cell(teams.recyclerView, 0, R.id.statValue));
    }

    /** An empty list shows matchNotAvailable and stops the spinner. */
    @Test
    public void emptyListShowsNotAvailable() throws Exception {
        // An empty stats array for cid 9, a cid setUp never registers.
        server.put("stats/competitions/9/stats/batting_most_run4.json", "{\"response\":{\"stats\":[]}}");
        StatsShowActivity activity = show(new Intent(RuntimeEnvironment.getApplication(), StatsShowActivity.class)
                .putExtra("statType", "Most Fours").putExtra("cid", 9));
        assertEquals(View.VISIBLE, activity.emptyView.getVisibility());
        assertEquals(View.GONE, activity.progressView.getVisibility());
        assertEquals(View.GONE, activity.mainLayout.getVisibility());
    }

    /**
     * Each of the eleven menu rows opens the stats screen with its exact label and the menu's cid, and
     * that label makes the stats screen ask for its own list and show its own figure.
     */
    @Test
    public void menuRowsOpenTheirStatistic() {
        // The menu gets cid 128, so every cid it forwards matches the lists served in setUp.
        StatListActivity menu = Robolectric.buildActivity(StatListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), StatListActivity.class).putExtra("cid", 128)).setup().get();
        for (Object[] row : ROWS) {
            menu.findViewById((Integer) row[0]).performClick();
            // getNextStartedActivity removes the intent it returns, so each pass of the loop sees
            // only its own row's intent.
            Intent next = shadowOf(menu).getNextStartedActivity();
            assertEquals(StatsShowActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(row[1], next.getStringExtra("statType"));
            assertEquals(128, next.getIntExtra("cid", 0));

            // Opening the forwarded intent checks the whole path: the label must select the list
            // whose key the name cell shows.
            StatsShowActivity activity = show(next);
            assertEquals(row[2], cell(activity.recyclerView, 0, R.id.statName));
            assertEquals(row[3], cell(activity.recyclerView, 0, R.id.statValue));
        }
        // The menu's own back button must finish it.
        menu.backButton.performClick();
        assertTrue(menu.isFinishing());
    }

    /** Opened without a stat type, or with a one-word label, the screen still opens; the label is its subtitle. */
    @Test
    public void opensWithoutAStatTypeOrWithAOneWordLabel() {
        // Without statType the screen still opens and the subtitle stays empty; the next screen
        // has no cid at all.
        StatsShowActivity none = Robolectric.buildActivity(StatsShowActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), StatsShowActivity.class).putExtra("cid", 128)).setup().get();
        assertEquals("", none.subtitleView.getText().toString());
        StatsShowActivity word = Robolectric.buildActivity(StatsShowActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), StatsShowActivity.class).putExtra("statType", "Sixes")).setup().get();
        assertEquals("Sixes", word.subtitleView.getText().toString());
    }

    /** Back with a loaded ad that then fails to show leaves the screen, trying the ad once. */
    @Test
    public void backLeavesWhenTheAdFailsToShow() {
        StatsShowActivity activity = show(new Intent(RuntimeEnvironment.getApplication(), StatsShowActivity.class)
                .putExtra("statType", "Most Sixes").putExtra("cid", 128));
        // FailingAd is the fake ad from PointsActivityTest: shown counts calls to show, and fail()
        // reports a failure to show.
        PointsActivityTest.FailingAd ad = new PointsActivityTest.FailingAd();
        activity.interstitialAd = ad;
        // Back first tries to show the loaded ad; only the failure reported afterwards makes the
        // screen finish.
        activity.onBackPressed();
        ad.fail();
        assertTrue(activity.isFinishing());
        // The ad is tried once, not shown again after it fails.
        assertEquals(1, ad.shown);
    }
}
