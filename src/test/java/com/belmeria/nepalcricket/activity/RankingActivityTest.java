/*
 * Checks that the three ranking buttons move the pager between pages 0, 1 and 2 and that each page
 * lists its own array from one served ranks.json. The page's fragment is looked up by tag, and its
 * list is read only once its first row is laid out. Each page is told apart by the single team
 * name in its array.
 */
package com.belmeria.nepalcricket.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.belmeria.nepalcricket.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

import testsupport.TestServer;
import testsupport.Wait;

@RunWith(RobolectricTestRunner.class)
public class RankingActivityTest {
    private TestServer server;

    @After
    public void tearDown() {
        // Stops the server that the test itself starts, since no set-up method creates one.
        server.stop();
    }

    /** The list that page {@code page} shows, once its first row is laid out. */
    private static RecyclerView rows(RankingActivity activity, int page, int id) {
        // This relies on the pager adapter tagging each page fragment with "f" plus its item id,
        // which here equals the page position.
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag("f" + page);
        // A page that has not been created yet, or whose view is gone, yields null instead of
        // throwing.
        RecyclerView list = fragment == null || fragment.getView() == null ? null : fragment.getView().findViewById(id);
        // The method returns null until the layout manager has placed row 0, so Wait.until keeps
        // polling rather than reading an empty list.
        return list != null && list.getLayoutManager() != null && list.getLayoutManager().findViewByPosition(0) != null
                ? list : null;
    }

    @Test
    public void buttonsSwitchBetweenTestOdiAndT20Pages() throws IOException {
        // Each of the arrays keyed odis, t20s and tests holds one different team, so the first
        // row's name proves which array a page shows.
        server = new TestServer().serve("ranks.api.base", "").put("ranks.json", "{\"response\":{\"ranks\":{\"teams\":{"
                + "\"odis\":[{\"rank\":\"1\",\"team\":\"Nepal\",\"points\":\"10\",\"rating\":\"5\"}],"
                + "\"t20s\":[{\"rank\":\"3\",\"team\":\"Oman\",\"points\":\"20\",\"rating\":\"7\"}],"
                + "\"tests\":[{\"rank\":\"2\",\"team\":\"India\",\"points\":\"30\",\"rating\":\"9\"}]}}}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RankingActivity.class);
        RankingActivity activity = Robolectric.buildActivity(RankingActivity.class, intent).setup().get();
        assertEquals(0, activity.viewPager.getCurrentItem());
        // The list on page 0 also has the id odiRecycler, and India comes from the tests array.
        Wait.until(() -> rows(activity, 0, R.id.odiRecycler) != null);
        assertEquals("India", RankingsActivityTest.text(rows(activity, 0, R.id.odiRecycler), 0, R.id.teamName));

        activity.odiRankingBtn.performClick();
        Wait.until(() -> rows(activity, 1, R.id.odiRecycler) != null);
        assertEquals(1, activity.viewPager.getCurrentItem());
        // Nepal comes from the odis array.
        assertEquals("Nepal", RankingsActivityTest.text(rows(activity, 1, R.id.odiRecycler), 0, R.id.teamName));

        activity.t20RankingBtn.performClick();
        Wait.until(() -> rows(activity, 2, R.id.t20Recycler) != null);
        assertEquals(2, activity.viewPager.getCurrentItem());
        assertEquals("Oman", RankingsActivityTest.text(rows(activity, 2, R.id.t20Recycler), 0, R.id.teamName));

        // This step does not wait, because page 0's fragment already exists and only the pager
        // index is checked.
        activity.testRankingBtn.performClick();
        assertEquals(0, activity.viewPager.getCurrentItem());
    }
}
