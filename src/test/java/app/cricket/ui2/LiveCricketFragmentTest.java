/*
 * Drives the live cricket fragment, hosted in a bare FragmentActivity, against a local test server
 * that serves the content table's HomeTwo records. One test follows the whole path: the first load
 * ordered by position, a reload after the main looper's clock moves 5 seconds, a tap on a card
 * that opens LivePlayer with the stream URL, and no further reload once the fragment is removed.
 * Loading completes asynchronously, so the test polls the fragment's list with Wait.until instead
 * of reading it at once.
 */
package app.cricket.ui2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.belmeria.nepalcricket.R;
import com.belmeria.nepalcricket.activity.LivePlayer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import testsupport.TestServer;
import testsupport.Wait;

/** The live cricket tab: the streams of the content table by position, refreshed every 5 s, one played. */
@RunWith(RobolectricTestRunner.class)
public class LiveCricketFragmentTest {
    TestServer server;

    @Before
    public void setUp() throws Exception {
        server = new TestServer().serve("content.api.base", "v0/");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Builds one HomeTwo record whose image and stream URLs both end in the position, so the
     * stream at position 1 is the one whose URL ends in 1.m3u8. Titles are inserted unescaped, so
     * they must not contain quotes.
     */
    static String stream(String title, int position) {
        return "{\"fields\":{\"title\":\"" + title + "\",\"img\":\"https://i.example/" + position + ".png\","
                + "\"url\":\"https://live.example/" + position + ".m3u8\",\"position\":" + position + "}}";
    }

    @Test
    public void showsStreamsRefreshesAndPlaysOne() throws Exception {
        // The records are listed Second then First; the check that index 0 is First shows the list
        // is ordered by position, not by record order.
        server.put("v0/HomeTwo.json", "{\"records\":[" + stream("Second", 2) + "," + stream("First", 1) + "]}");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        LiveCricketFragment fragment = new LiveCricketFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        Wait.until(() -> fragment.liveMatches.size() == 2);
        assertEquals("First", fragment.liveMatches.get(0).getTitle());

        server.put("v0/HomeTwo.json", "{\"records\":[" + stream("Second", 2) + "," + stream("First", 1) + ","
                + stream("Third", 3) + "]}");
        // Robolectric's paused main looper runs the 5-second refresh only when its clock is moved
        // forward, and by then the table holds three records.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Wait.until(() -> fragment.liveMatches.size() == 3);

        RecyclerView grid = fragment.liveRecycler;
        // A RecyclerView without a window lays out nothing; measuring and laying it out at 320 by
        // 2000 px binds the first rows, so the view holder at position 0 is not null.
        grid.measure(0, 0);
        grid.layout(0, 0, 320, 2000);
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cardView).performClick();
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertEquals(LivePlayer.class.getName(), opened.getComponent().getClassName());
        assertEquals("https://live.example/1.m3u8", opened.getStringExtra("LiveUrl"));

        // The player is started from the very intent the tap produced, which checks that the
        // LiveUrl extra reaches its video view.
        LivePlayer player = Robolectric.buildActivity(LivePlayer.class, opened).setup().get();
        assertEquals(Uri.parse("https://live.example/1.m3u8").toString(), shadowOf(player.videoView).getVideoURIString());

        // Once the tab is gone, the refresh stops.
        host.getSupportFragmentManager().beginTransaction().remove(fragment).commitNow();
        // A one-record table is published after removal; if a refresh still ran, the list would
        // drop to one item.
        server.put("v0/HomeTwo.json", "{\"records\":[" + stream("First", 1) + "]}");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // The sleep gives any fetch already under way time to answer, and the idle then runs
        // whatever it posted, so an unchanged count of 3 means no refresh was applied.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, fragment.liveMatches.size());
    }
}
