/*
 * Starts the tabbed rankings screen against a served ranks.json and reads the ODI and T20 lists
 * row by row. It then checks that selecting the second tab shows the T20 list and that the back
 * button finishes the activity. The static text helper reads one cell of a laid-out row and is
 * also used by the other activity tests.
 */
package com.belmeria.nepalcricket.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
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

import java.io.IOException;

import testsupport.TestServer;
import testsupport.Wait;

@RunWith(RobolectricTestRunner.class)
public class RankingsActivityTest {
    /**
     * There are two ODI rows so that the second row's values can be checked, and one T20 row.
     * There is no tests array.
     */
    private static final String RANKS = "{\"status\":\"ok\",\"response\":{\"ranks\":{\"teams\":{"
            + "\"odis\":[{\"rank\":\"1\",\"team\":\"India\",\"points\":\"5000\",\"rating\":\"121\"},"
            + "{\"rank\":\"2\",\"team\":\"Nepal\",\"points\":\"3000\",\"rating\":\"90\"}],"
            + "\"t20s\":[{\"rank\":\"1\",\"team\":\"New Zealand\",\"points\":\"7000\",\"rating\":\"260\"}]}}}}";

    private TestServer server;

    @Before
    public void setUp() throws IOException {
        // Each test gets a fresh server holding RANKS, and tearDown stops it afterwards.
        server = new TestServer().serve("ranks.api.base", "").put("ranks.json", RANKS);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * The row is found by adapter position through the layout manager, so it must already be laid
     * out; otherwise findViewByPosition returns null and the call throws. The cell view must be a
     * TextView.
     */
    static String text(RecyclerView recycler, int row, int id) {
        return ((TextView) recycler.getLayoutManager().findViewByPosition(row).findViewById(id)).getText().toString();
    }

    @Test
    public void tabsListOdiAndT20RankingsFromTheServerAndBackLeaves() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RankingsActivity.class);
        RankingsActivity activity = Robolectric.buildActivity(RankingsActivity.class, intent).setup().get();

        // The wait is for row 1 rather than row 0, so both ODI rows are bound before any value is
        // read.
        Wait.until(() -> {
            RecyclerView list = activity.findViewById(R.id.odiRecycler);
            return list != null && list.getAdapter() != null && list.getLayoutManager().findViewByPosition(1) != null;
        });
        RecyclerView odis = activity.findViewById(R.id.odiRecycler);
        assertEquals(2, odis.getAdapter().getItemCount());
        // Row 1 is the rank 2 entry: Nepal with 3000 points and a rating of 90, all shown as the
        // raw strings from the JSON.
        assertEquals("Nepal", text(odis, 1, R.id.teamName));
        assertEquals("2", text(odis, 1, R.id.pos));
        assertEquals("3000", text(odis, 1, R.id.points));
        assertEquals("90", text(odis, 1, R.id.ratings));

        // Tab 1 is the T20 tab, and selecting it is expected to move the pager to item 1.
        activity.rankingTabLayout.getTabAt(1).select();
        Wait.until(() -> {
            RecyclerView list = activity.findViewById(R.id.t20Recycler);
            return list != null && list.getAdapter() != null && list.getLayoutManager().findViewByPosition(0) != null;
        });
        assertEquals(1, activity.rankingViewPager.getCurrentItem());
        assertEquals("New Zealand", text(activity.findViewById(R.id.t20Recycler), 0, R.id.teamName));

        // Pressing back is expected to finish the activity, not just hide the list.
        activity.backButton.performClick();
        assertTrue(activity.isFinishing());
    }
}
