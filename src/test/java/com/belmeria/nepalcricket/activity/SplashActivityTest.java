/*
 * Tests SplashActivity against a database seeded from a file and a local server that serves one
 * video feed and one news feed. seed writes the database contents, including the NextRefresh time
 * the splash compares with the clock. startAndWait runs the splash until it opens its next screen,
 * then gives feed answers time to arrive. The tests read database paths back through read to see
 * whether the feeds were fetched and stored. The last test calls two news parsers directly to
 * check how items from different feeds are keyed.
 */
package com.belmeria.nepalcricket.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Locale;

import app.cricket.ui2.NewsFragmentTest;
import app.handlers.NewsFeedParser;

import testsupport.TestServer;
import testsupport.Wait;

/** The splash: its 1.5 s, then the main screen; the feed refresh at most every 5 minutes. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    TestServer server;
    String videoFeed;
    String newsFeed;

    @Before
    public void setUp() throws Exception {
        server = new TestServer();
        // The splash keys the videos by their feed address, so the local one carries no dots.
        videoFeed = "http://localhost:" + server.server.port() + "/feeds/videos?channel_id=UC1";
        newsFeed = server.server.url("feeds/news.xml");
        // One entry in the YouTube Atom shape; the refresh test expects its title and alternate
        // link stored as ytTitle and ytLink.
        server.put("feeds/videos/channel_id=UC1", "<feed><title>Channel</title><entry><id>1</id><yt:videoId>v1</yt:videoId>"
                + "<yt:channelId>UC1</yt:channelId><title>Highlights</title><link rel=\"alternate\" href=\"https://www.youtube.com/watch?v=v1\"/>"
                + "<author><name>C</name></author><published>2024-03-01T08:00:00+00:00</published><updated>u</updated>"
                + "<media:group><media:title>t</media:title><media:content url=\"c\"/><media:thumbnail url=\"https://i.example/v1.jpg\"/>"
                + "</media:group></entry></feed>");
        // One RSS item, whose title the refresh test expects stored under news.
        server.put("feeds/news.xml", "<rss><channel><item><title>Nepal win</title><link>https://n.example/1</link>"
                + "<comments>c</comments><dc:creator>d</dc:creator><pubDate>Fri, 01 Mar 2024 10:00:00 +0000</pubDate>"
                + "<description><p>Nepal won.</p></description></item></channel></rss>");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Writes the database as a temporary JSON file: an optional NextRefresh, one video feed under
     * YtVideos and one news feed under NewsLink. A null nextRefresh leaves the key out. The
     * property is set before resetForTesting so the next getInstance reads this file.
     */
    void seed(String nextRefresh) throws Exception {
        File file = File.createTempFile("database", ".json");
        String json = "{" + (nextRefresh == null ? "" : "\"NextRefresh\":\"" + nextRefresh + "\",")
                + "\"YtVideos\":{\"c1\":{\"url\":\"" + videoFeed + "\"}},\"NewsLink\":{\"n1\":\"" + newsFeed + "\"}}";
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
        System.setProperty("firebase.database.file", file.getPath());
        FirebaseDatabase.resetForTesting();
    }

    static DataSnapshot read(String path) {
        // A one-element array carries the snapshot out of the anonymous listener, because locals
        // the listener captures must be effectively final.
        DataSnapshot[] result = new DataSnapshot[1];
        FirebaseDatabase.getInstance().getReference().child(path).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                result[0] = snapshot;
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        Wait.until(() -> result[0] != null);
        return result[0];
    }

    /** Starts the splash and waits for the screen it opens. */
    SplashActivity startAndWait() throws InterruptedException {
        // Drains the intents that splashes of earlier tests started, so the peek below sees only
        // this splash's screen.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // the screens earlier splashes opened
        }
        long start = System.currentTimeMillis();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Wait.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        // 1400 rather than 1500 leaves slack around the measured start.
        assertTrue(System.currentTimeMillis() - start >= 1400);
        // Time for the answers of any feed request.
        Thread.sleep(500);
        // Runs the callbacks that feed answers posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        return splash;
    }

    @Test
    public void opensTheMainScreenAfterItsPause() throws Exception {
        // Less than 5 minutes old: kept as it is, and nothing is fetched.
        String recent = String.valueOf(System.currentTimeMillis() - 299000);
        // 299000 ms is 4 min 59 s before now, one second short of the 5-minute limit. No refresh
        // is due, so NextRefresh must stay exactly this value.
        seed(recent);
        SplashActivity splash = startAndWait();
        // The splash leaves the system UI flags at 0.
        assertEquals(0, splash.getWindow().getDecorView().getSystemUiVisibility());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Opening MainActivity also finishes the splash.
        assertTrue(splash.isFinishing());
        assertEquals(recent, read("NextRefresh").getValue(String.class));
        assertFalse(read("videos").exists() || read("news").exists());
    }

    @Test
    public void refreshesTheFeedsIntoTheDatabaseWhenDue() throws Exception {
        long before = System.currentTimeMillis();
        // 301000 ms is one second past 5 minutes, so a refresh is due.
        seed(String.valueOf(before - 301000));
        startAndWait();
        // The feeds are stored asynchronously after the splash has moved on, so the test waits for
        // both.
        Wait.until(() -> read("videos").exists() && read("news").exists());

        // Keyed by the feed address (path segments at its slashes) and the entry's index.
        DataSnapshot video = read("videos").child(videoFeed + "0");
        assertEquals("Highlights", video.child("ytTitle").getValue(String.class));
        assertEquals("https://www.youtube.com/watch?v=v1", video.child("ytLink").getValue(String.class));
        DataSnapshot news = read("news").child("127" + "0");
        assertEquals("Nepal win", news.child("title").getValue(String.class));
        // The stored NextRefresh is renewed to a time from this run.
        assertTrue(Long.parseLong(read("NextRefresh").getValue(String.class)) >= before);
    }

    @Test
    public void fetchesNothingWhenTheRefreshIsNotDue() throws Exception {
        // Missing: seeded with now.
        seed(null);
        long before = System.currentTimeMillis();
        startAndWait();
        // A missing NextRefresh is written with the current time, and no feed is fetched.
        assertTrue(Long.parseLong(read("NextRefresh").getValue(String.class)) >= before);
        assertFalse(read("videos").exists() || read("news").exists());
    }

    @Test
    public void keepsEachNewsFeedApartAndTheRestOfAnOddFeed() throws Exception {
        seed(null);
        Locale locale = Locale.getDefault();
        // Parsing runs under a ne-NP default locale, which finally restores for the tests that
        // follow.
        Locale.setDefault(new Locale("ne", "NP"));
        try {
            // Without setup the splash's lifecycle never runs, so no timer or fetch starts; the
            // activity serves as the parsers' context.
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).get();
            new NewsFeedParser(splash, "https://www.one.example/feed").onResponse(NewsFragmentTest.oddFeed());
            new NewsFeedParser(splash, "https://www.two.example/feed").onResponse(NewsFragmentTest.oddFeed());
            int stored = 0;
            for (DataSnapshot ignored : read("news").getChildren()) {
                stored++;
            }
            // Both feeds are identical, so six children means each feed kept its three items under
            // its own prefix, none overwritten.
            assertEquals(6, stored);
            assertEquals("Plain", read("news").child("two3").child("title").getValue(String.class));
            // An item's time is stored both as millis and as a pubDate string.
            assertEquals(Long.valueOf(1709276400000L), read("news").child("one1").child("millis").getValue(Long.class));
            assertNotNull(read("news").child("one1").child("pubDate").getValue(String.class));
        } finally {
            Locale.setDefault(locale);
        }
    }
}
