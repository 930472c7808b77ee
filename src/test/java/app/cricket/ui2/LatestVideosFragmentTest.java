/*
 * Robolectric test of LatestVideosFragment hosted in a bare FragmentActivity, with the content
 * table's NvTwo record pointing at an Atom feed on the TestServer. entry builds a feed entry with
 * the full set of fields. The test serves an undated, an older and a newer entry, then checks
 * their order, their fields, the adjusted publish time and the player intent a tap starts.
 */
package app.cricket.ui2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.belmeria.nepalcricket.R;
import com.belmeria.nepalcricket.activity.YtPlayerActivity;
import com.belmeria.nepalcricket.airtable.VideoModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;

import testsupport.TestServer;
import testsupport.Wait;

/** The videos tab: the Atom entries of the content table's feeds, newest first, a video opening the player. */
@RunWith(RobolectricTestRunner.class)
public class LatestVideosFragmentTest {
    TestServer server;

    @Before
    public void setUp() throws Exception {
        // Only the content base is served, because this tab reads nothing from the cricket API.
        server = new TestServer().serve("content.api.base", "v0/");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** An entry in YouTube's order: id, videoId, channelId, title, link, author, published, updated, media. */
    static String entry(String id, String title, String published) {
        return "<entry><id>yt:video:" + id + "</id><yt:videoId>" + id + "</yt:videoId><yt:channelId>UC1</yt:channelId>"
                + "<title>" + title + "</title><link rel=\"alternate\" href=\"https://www.youtube.com/watch?v=" + id + "\"/>"
                + "<author><name>Channel</name></author><published>" + published + "</published>"
                + "<updated>" + published + "</updated><media:group><media:title>" + title + "</media:title>"
                + "<media:content url=\"https://www.youtube.com/v/" + id + "\" type=\"application/x-shockwave-flash\"/>"
                + "<media:thumbnail url=\"https://i.example/" + id + ".jpg\" width=\"480\" height=\"360\"/>"
                + "</media:group></entry>";
    }

    @Test
    public void showsEntriesNewestFirstAndPlaysOne() throws Exception {
        // The record's url points back at this server, so the feed is fetched in a second request.
        // The feed declares its yt and media prefixes and lists the newer entry last, so reaching
        // first place proves the list is sorted.
        server.put("v0/NvTwo.json", "{\"records\":[{\"fields\":{\"url\":\"" + server.server.url("feeds/videos.xml") + "\"}}]}");
        // An entry whose date does not read is left out; the others stay.
        server.put("feeds/videos.xml", "<?xml version=\"1.0\"?><feed xmlns:yt=\"y\" xmlns:media=\"m\" xmlns=\"http://www.w3.org/2005/Atom\">"
                + "<title>Channel</title>" + entry("undated", "Undated video", "soon") + entry("older", "Older video", "2024-02-01T08:00:00+00:00")
                + entry("newer", "Newer video", "2024-03-01T08:00:00+00:00") + "</feed>");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        LatestVideosFragment fragment = new LatestVideosFragment();
        // commitNow attaches the fragment at once, so its view and list exist and loading has
        // started before the wait.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        Wait.until(() -> fragment.videos.size() == 2);

        VideoModel first = fragment.videos.get(0);
        assertEquals("Newer video", first.getYtTitle());
        assertEquals("https://www.youtube.com/watch?v=newer", first.getYtLink());
        // The thumbnail comes from the url attribute of media:thumbnail.
        assertEquals("https://i.example/newer.jpg", first.getThumbnail());
        // The published time is read without its zone and moved on by 5 h 15 min.
        long published = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse("2024-03-01T08:00:00").getTime();
        // The expected time is parsed in the default zone, as the fragment reads it, so the check
        // holds whatever zone the machine uses.
        assertEquals(Long.valueOf(published + 18900000L), first.getYtMilli());
        assertEquals("Older video", fragment.videos.get(1).getYtTitle());

        RecyclerView grid = fragment.videoList;
        grid.measure(0, 0);
        // Measuring and laying out 320 px wide creates the first row's holder so it can be
        // clicked.
        grid.layout(0, 0, 320, 2000);
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cardView).performClick();
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertEquals(YtPlayerActivity.class.getName(), opened.getComponent().getClassName());
        // The player receives the entry's alternate link under "link".
        assertEquals("https://www.youtube.com/watch?v=newer", opened.getStringExtra("link"));
    }
}
