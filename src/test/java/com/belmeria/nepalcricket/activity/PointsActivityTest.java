/*
 * Checks the points table screen for series 500. It must load the standings from the served page
 * and list every team of every group in one list, with the group's name shown only on that group's
 * first row. It must also leave on back even when an interstitial fails to show. cell forces a
 * layout so that any row can be read. FailingAd replaces the activity's ad so that the failure
 * callback can be fired by hand.
 */
package com.belmeria.nepalcricket.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belmeria.nepalcricket.R;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.cricket.ui.PointsTableAdapter;
import testsupport.TestServer;
import testsupport.Wait;

@RunWith(RobolectricTestRunner.class)
public class PointsActivityTest {
    private TestServer server;

    /**
     * Builds one team's stats: matchesLost is played minus won and matchesDrawn is always 0, so
     * team("Oman", 4, 3, 6, 0.5) has one loss.
     */
    static String team(String name, int played, int won, int points, double nrr) {
        return "{\"teamInfo\":{\"name\":\"" + name + "\",\"image\":{\"url\":\"/img/x.png\"}},\"matchesPlayed\":" + played
                + ",\"matchesWon\":" + won + ",\"matchesLost\":" + (played - won) + ",\"matchesDrawn\":0,\"nrr\":" + nrr
                + ",\"points\":" + points + "}";
    }

    /** Group A of five teams, group B of two. */
    static final String STANDINGS = "{\"content\":{\"standings\":{\"groups\":["
            + "{\"name\":\"Group A\",\"teamStats\":[" + team("Nepal", 4, 4, 8, 1.25) + "," + team("Oman", 4, 3, 6, 0.5) + ","
            + team("Namibia", 4, 2, 4, 0.1) + "," + team("Scotland", 4, 1, 2, -0.4) + "," + team("USA", 4, 0, 0, -1.2) + "]},"
            + "{\"name\":\"Group B\",\"teamStats\":[" + team("UAE", 3, 2, 4, 0.3) + "," + team("Canada", 3, 1, 2, -0.3) + "]}]}}}";

    @Before
    public void setUp() throws Exception {
        // Only the standings path for seriesId 500 is served, matching the seriesId extra each
        // test passes.
        server = new TestServer().serve("cricket.api.base", "v1/")
                .put("v1/pages/series/standings/lang=en&seriesId=500.json", STANDINGS);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    static String cell(RecyclerView list, int position, int id) {
        // The list is measured 1000 px wide with unbounded height and laid out at that height so
        // every row gets a view holder; otherwise findViewHolderForAdapterPosition can return null
        // for a row and the lookup fails.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        list.layout(0, 0, 1000, list.getMeasuredHeight());
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    /** Every team of every group, each group under its name; back leaves. */
    @Test
    public void showsEveryGroupsTable() {
        PointsActivity activity = Robolectric.buildActivity(PointsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PointsActivity.class).putExtra("seriesId", 500)).setup().get();
        Wait.until(() -> activity.mainLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.progressView.getVisibility());
        // Seven rows, one per team: Group A at positions 0 to 4 and Group B at 5 and 6; a group's
        // name is shown within its first team's row, not as a row of its own.
        assertEquals(7, activity.recyclerView.getAdapter().getItemCount());
        assertEquals("Group A", cell(activity.recyclerView, 0, R.id.groups));
        assertEquals("Nepal", cell(activity.recyclerView, 0, R.id.teamName));
        assertEquals("4", cell(activity.recyclerView, 0, R.id.match));
        assertEquals("8", cell(activity.recyclerView, 0, R.id.points));
        assertEquals("1.25", cell(activity.recyclerView, 0, R.id.netRunRate));
        assertEquals("USA", cell(activity.recyclerView, 4, R.id.teamName));
        assertEquals("Group B", cell(activity.recyclerView, 5, R.id.groups));
        assertEquals("Canada", cell(activity.recyclerView, 6, R.id.teamName));

        activity.backBtn.performClick();
        assertTrue(activity.isFinishing());
    }

    /** A row shows its group's header only where the group starts, whatever order the rows are bound in. */
    @Test
    public void groupHeaderOnlyOnEachGroupsFirstRow() {
        PointsActivity activity = Robolectric.buildActivity(PointsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PointsActivity.class).putExtra("seriesId", 500)).setup().get();
        Wait.until(() -> activity.mainLayout.getVisibility() == View.VISIBLE);
        PointsTableAdapter adapter = (PointsTableAdapter) activity.recyclerView.getAdapter();
        // One holder is bound to positions out of order, so a header shown for one row must be
        // hidden again for the next: row 1 hidden, 5 shown, 6 hidden, 0 shown, 4 hidden.
        PointsTableAdapter.PointsTableViewHolder holder = adapter.createViewHolder(activity.recyclerView, 0);
        View header = holder.groupView;
        int[] expected = {View.GONE, View.VISIBLE, View.GONE, View.VISIBLE, View.GONE};
        int[] positions = {1, 5, 6, 0, 4};
        for (int i = 0; i < positions.length; i++) {
            adapter.onBindViewHolder(holder, positions[i]);
            assertEquals("row " + positions[i], expected[i], header.getVisibility());
        }
    }

    /** An interstitial that fails to show: it tells the callback it was given. */
    static final class FailingAd extends InterstitialAd {
        /**
         * Kept so that fail can call it; the activity must have set it before fail runs.
         */
        FullScreenContentCallback callback;
        int shown;

        @Override
        public void show(Activity activity) {
            // Counts calls instead of showing anything, so the test can check the ad was tried
            // exactly once.
            shown++;
        }

        @Override
        public void setFullScreenContentCallback(FullScreenContentCallback callback) {
            this.callback = callback;
        }

        void fail() {
            callback.onAdFailedToShowFullScreenContent(new AdError(1, "failed", "test"));
        }
    }

    /** Back with a loaded ad that then fails to show leaves the screen, trying the ad once. */
    @Test
    public void backLeavesWhenTheAdFailsToShow() {
        PointsActivity activity = Robolectric.buildActivity(PointsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PointsActivity.class).putExtra("seriesId", 500)).setup().get();
        FailingAd ad = new FailingAd();
        activity.interstitialAd = ad;
        // Back must show the ad and set its callback before fail is called; the failure callback
        // is then what lets the activity finish.
        activity.onBackPressed();
        ad.fail();
        assertTrue(activity.isFinishing());
        assertEquals(1, ad.shown);
    }
}
