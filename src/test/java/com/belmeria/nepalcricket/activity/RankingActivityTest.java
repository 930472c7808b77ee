package com.belmeria.nepalcricket.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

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
        server.stop();
    }

    @Test
    public void buttonsSwitchBetweenTestOdiAndT20Pages() throws IOException {
        server = new TestServer().serve("ranks.api.base", "").put("ranks.json", "{\"response\":{\"ranks\":{\"teams\":{"
                + "\"odis\":[{\"rank\":\"1\",\"team\":\"Nepal\",\"points\":\"10\",\"rating\":\"5\"}],"
                + "\"t20s\":[{\"rank\":\"3\",\"team\":\"Oman\",\"points\":\"20\",\"rating\":\"7\"}]}}}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RankingActivity.class);
        RankingActivity activity = Robolectric.buildActivity(RankingActivity.class, intent).setup().get();
        assertEquals(0, activity.viewPager.getCurrentItem());

        activity.odiRankingBtn.performClick();
        Wait.until(() -> {
            RecyclerView list = activity.findViewById(R.id.odiRecycler);
            return list != null && list.getLayoutManager() != null && list.getLayoutManager().findViewByPosition(0) != null;
        });
        assertEquals(1, activity.viewPager.getCurrentItem());
        assertEquals("Nepal", RankingsActivityTest.text(activity.findViewById(R.id.odiRecycler), 0, R.id.teamName));

        activity.t20RankingBtn.performClick();
        Wait.until(() -> {
            RecyclerView list = activity.findViewById(R.id.t20Recycler);
            return list != null && list.getLayoutManager() != null && list.getLayoutManager().findViewByPosition(0) != null;
        });
        assertEquals(2, activity.viewPager.getCurrentItem());
        assertEquals("Oman", RankingsActivityTest.text(activity.findViewById(R.id.t20Recycler), 0, R.id.teamName));

        activity.testRankingBtn.performClick();
        assertEquals(0, activity.viewPager.getCurrentItem());
    }
}
