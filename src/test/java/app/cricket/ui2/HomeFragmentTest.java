/*
 * Robolectric tests that start the whole MainActivity against a local TestServer and a database
 * read from a temporary JSON file, then check the home tab. setUp serves empty tables and no
 * current matches, so each test overrides only what it needs. start writes the database, resets
 * Firebase and finds the HomeFragment. The tests wait on the fragment's lists with Wait.until, lay
 * out recycler rows with row so they can be clicked, and pop started intents with opened.
 */
package app.cricket.ui2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belmeria.nepalcricket.R;
import com.belmeria.nepalcricket.activity.InternationalScores;
import com.belmeria.nepalcricket.activity.LivePlayer;
import com.belmeria.nepalcricket.activity.MainActivity;
import com.belmeria.nepalcricket.activity.QuizActivity;
import com.belmeria.nepalcricket.activity.RankingsActivity;
import com.belmeria.nepalcricket.activity.ScheduleActivity;
import com.belmeria.nepalcricket.activity.ScoreBoardLiveActivity;
import com.belmeria.nepalcricket.activity.SquadViewActivity;
import com.belmeria.nepalcricket.activity.WebViewActivity;
import com.belmeria.nepalcricket.activity.YtPlayerActivity;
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
import java.time.Duration;
import java.util.Locale;

import testsupport.TestServer;
import testsupport.Wait;

/** The home tab: tiles, live cards, news and video strips, banners and the poll. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    /**
     * Poll fixture with 3 votes to 1; the percent strings are the shares, so 3 of 4 gives 75%.
     */
    static final String POOL = "\"Pool\":{\"poolTitle\":\"Will Nepal win?\",\"vote1\":\"Yes\",\"vote2\":\"No\","
            + "\"vote1Total\":3,\"vote2Total\":1,\"vote1percent\":\"75%\",\"vote2percent\":\"25%\"}";
    TestServer server;
    MainActivity main;

    @Before
    public void setUp() throws Exception {
        // Both API bases point at the one test server, content under v0/ and cricket data under
        // v1/.
        server = new TestServer().serve("content.api.base", "v0/").serve("cricket.api.base", "v1/");
        // Every table the home tab reads gets an empty record list, so no request fails in tests
        // that do not care about it.
        for (String table : new String[]{"HomeOne", "HomeTwo", "NvOne", "NvTwo"}) {
            server.put("v0/" + table + ".json", "{\"records\":[]}");
        }
        server.put("v1/pages/matches/current.json", "{\"matches\":[]}");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Builds one content-table record: type chooses where a click goes, and position sets its
     * place in order.
     */
    static String tile(String title, String type, int position) {
        return "{\"fields\":{\"title\":\"" + title + "\",\"img\":\"https://i.example/t.png\",\"url\":\"https://u.example/" + title + "\",\"type\":\"" + type
                + "\",\"position\":" + position + "}}";
    }

    /**
     * Builds one current-match entry. Format, stage, toss choice, status and state are the fields
     * the live filter tests vary.
     */
    static String match(int id, String format, String stage, int toss, String status, String state) {
        return "{\"objectId\":" + id + ",\"title\":\"Match " + id + "\",\"status\":\"" + status + "\",\"statusText\":\"Day " + id
                + "\",\"stage\":\"" + stage + "\",\"state\":\"" + state + "\",\"format\":\"" + format + "\",\"tossWinnerChoice\":" + toss
                + ",\"series\":{\"objectId\":7,\"name\":\"Cup\"},\"teams\":[{\"score\":\"100/2\",\"team\":{\"name\":\"Nepal\",\"abbreviation\":\"NEP\"}},"
                + "{\"score\":\"99\",\"team\":{\"name\":\"Oman\",\"abbreviation\":\"OMA\"}}]}";
    }

    HomeFragment start(String database) throws Exception {
        File file = File.createTempFile("database", ".json");
        Files.write(file.toPath(), database.getBytes(StandardCharsets.UTF_8));
        // The property names the file the database reads from, and resetForTesting must follow so
        // that a fresh instance picks up this test's data.
        System.setProperty("firebase.database.file", file.getPath());
        FirebaseDatabase.resetForTesting();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The home page is found by its type among the fragments the activity has added, not by
        // its index.
        for (androidx.fragment.app.Fragment page : main.getSupportFragmentManager().getFragments()) {
            if (page instanceof HomeFragment) {
                return (HomeFragment) page;
            }
        }
        throw new AssertionError("no home page");
    }

    static View row(RecyclerView list, int position) {
        // RecyclerView creates no holders until it is measured and laid out; a 2000 px square is
        // large enough for every row a test clicks.
        list.measure(0, 0);
        list.layout(0, 0, 2000, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    Intent opened() {
        // Returns the next started activity, or null if there is none. Each call consumes one, so
        // calls must follow clicks one for one.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void showsAndRoutesEverything() throws Exception {
        String[][] tiles = {{"News", "latest news"}, {"Live", "live cricket"}, {"Videos", "latest videos"},
                {"Site", "webshttps://site.example/"}, {"Page", "htmls<p>Page</p>"}, {"Quiz", "quiz"}, {"Rankings", "ranking"},
                {"Schedule", "schedule"}, {"Squad", "squad"}, {"Scores", "liveScore"}, {"Stream", "live"},
                {"Store", "check update"}, {"Other", "anything"}};
        StringBuilder records = new StringBuilder();
        // Records are written in reverse, so the test proves the fragment sorts by position rather
        // than keeping the server's order.
        for (int i = tiles.length - 1; i >= 0; i--) {
            // The last tile is written first and takes no leading comma.
            records.append(i == tiles.length - 1 ? "" : ",").append(tile(tiles[i][0], tiles[i][1], i));
        }
        server.put("v0/HomeOne.json", "{\"records\":[" + records + "]}");
        // One running ODI with toss choice 1 passes the live filter and gives one card.
        server.put("v1/pages/matches/current.json", "{\"matches\":[" + match(1, "ODI", "RUNNING", 1, "Live", "LIVE") + "]}");
        server.put("v0/NvOne.json", "{\"records\":[{\"fields\":{\"url\":\"" + server.server.url("feeds/news.xml") + "\"}}]}");
        server.put("v0/NvTwo.json", "{\"records\":[{\"fields\":{\"url\":\"" + server.server.url("feeds/videos.xml") + "\"}}]}");
        server.put("feeds/news.xml", NewsFragmentTest.feed(NewsFragmentTest.item("Nepal win", "<comments>c</comments><dc:creator>d</dc:creator>",
                "Fri, 01 Mar 2024 10:00:00 +0000")));
        server.put("feeds/videos.xml", "<feed><title>C</title>" + LatestVideosFragmentTest.entry("v1", "Highlights",
                "2024-03-01T08:00:00+00:00") + "</feed>");
        // The database holds two banners (b2 without a webLink), the poll, and one Nepal squad
        // player for the squad tile.
        HomeFragment home = start("{\"Banner\":{\"b1\":{\"bannerImg\":\"https://i.example/b1.png\",\"webLink\":\"webshttps://b.example/\"},"
                + "\"b2\":{\"bannerImg\":\"https://i.example/b2.png\"}}," + POOL + ",\"Squad\":{\"Nepal\":{\"p1\":{\"playerName\":\"Rohit Paudel\"}}}}");
        // The test waits until all four sources have loaded, so the clicks below find their rows.
        Wait.until(() -> home.homeItems.size() == tiles.length && home.liveMatches.size() == 1
                && home.newsItems.size() == 1 && home.videoItems.size() == 1);
        assertEquals(View.VISIBLE, home.scrollView.getVisibility());
        // Tiles sit in a grid four columns wide.
        assertEquals(4, ((GridLayoutManager) home.buttonsRecycler.getLayoutManager()).getSpanCount());

        row(home.liveMatchesRecycler, 0).findViewById(R.id.cardView).performClick();
        Intent card = opened();
        assertEquals(ScoreBoardLiveActivity.class.getName(), card.getComponent().getClassName());
        assertEquals(1, card.getIntExtra("matchId", 0));
        // The two live shortcuts differ only in the type extra, "all" or "domestic".
        home.liveCard.performClick();
        assertEquals("all", opened().getStringExtra("type"));
        home.liveNepalCard.performClick();
        assertEquals("domestic", opened().getStringExtra("type"));

        row(home.newsRecycler, 0).findViewById(R.id.cardView).performClick();
        assertEquals(WebViewActivity.class.getName(), opened().getComponent().getClassName());
        row(home.videosRecycler, 0).findViewById(R.id.cardView).performClick();
        // The player link is built from the entry's id.
        assertEquals("https://www.youtube.com/watch?v=v1", opened().getStringExtra("link"));

        // Banners come from the database and can arrive after the feeds, so they get their own
        // wait.
        Wait.until(() -> home.bannerItems.size() == 2);
        row(home.bannerRecycler, 0).findViewById(R.id.bannerImg).performClick();
        assertEquals("webshttps://b.example/", opened().getStringExtra("webUrl"));
        // b2 has no webLink, so tapping it starts nothing.
        row(home.bannerRecycler, 1).findViewById(R.id.bannerImg).performClick();
        assertNull(opened());

        // The live cards are fetched again every 5 s.
        server.put("v1/pages/matches/current.json", "{\"matches\":[" + match(2, "T20", "RUNNING", 2, "Live", "LIVE") + "]}");
        // Advancing the main looper by 5 s fires the scheduled refresh, which reads the replaced
        // match list.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Wait.until(() -> home.liveMatches.size() == 1 && home.liveMatches.get(0).objectId == 2);

        // Tiles in position order, each to its place.
        String[] screens = {null, null, null, WebViewActivity.class.getName(), WebViewActivity.class.getName(),
                QuizActivity.class.getName(), RankingsActivity.class.getName(), ScheduleActivity.class.getName(),
                SquadViewActivity.class.getName(), InternationalScores.class.getName(), LivePlayer.class.getName(), null, null};
        // Tiles 0, 1 and 2 switch MainActivity's pager to pages 1, 2 and 3 instead of starting a
        // screen.
        int[] pages = {1, 2, 3};
        // screens gives the expected screen for each tile index; null marks tiles that switch
        // pages or whose target class is not checked.
        for (int i = 0; i < tiles.length; i++) {
            assertEquals(tiles[i][0], home.homeItems.get(i).gethTitle());
            row(home.buttonsRecycler, i).findViewById(R.id.hCard).performClick();
            Intent intent = opened();
            if (i < 3) {
                assertEquals(pages[i], main.viewPager.getCurrentItem());
            } else if (screens[i] != null) {
                assertEquals(screens[i], intent.getComponent().getClassName());
            }
            if (i == 3) {
                // The webs-prefixed type is passed on whole in the webUrl extra.
                assertEquals("webshttps://site.example/", intent.getStringExtra("webUrl"));
            } else if (i == 8) {
                // The squad tile shows the app's own team from the database.
                SquadViewActivity squad = Robolectric.buildActivity(SquadViewActivity.class, intent).setup().get();
                Wait.until(() -> squad.squadModels.size() == 1);
                assertEquals("SQUAD", squad.secondSquadFor.getText().toString());
                assertEquals("Rohit Paudel", squad.squadModels.get(0).getPlayerName());
            } else if (i == 10) {
                // The stream tile passes its own url field under LiveUrl.
                assertEquals("https://u.example/Stream", intent.getStringExtra("LiveUrl"));
            } else if (i == 11) {
                // The check update tile opens the app's store page as a market: URI.
                assertEquals("market://details?id=com.belmeria.nepalcricket", intent.getDataString());
            }
        }
        // Any other type goes back to the first page.
        assertEquals(0, main.viewPager.getCurrentItem());
    }

    @Test
    public void keepsOnlyMatchesUnderWay() throws Exception {
        // Each of matches 1 to 5 differs from a kept match in one field: 1 is a Test match, 2 is
        // FINISHED, 3 has toss choice 0, 4's status is not just "Live", and 5's state is POST.
        // Only 6, a running T20, is kept.
        server.put("v1/pages/matches/current.json", "{\"matches\":[" + String.join(",",
                match(1, "TEST", "RUNNING", 1, "Live", "LIVE"), match(2, "ODI", "FINISHED", 1, "Live", "LIVE"),
                match(3, "ODI", "RUNNING", 0, "Live", "LIVE"), match(4, "ODI", "RUNNING", 1, "Not covered Live", "LIVE"),
                match(5, "ODI", "RUNNING", 1, "Live", "POST"), match(6, "T20", "RUNNING", 2, "Live", "LIVE")) + "]}");
        HomeFragment home = start("{}");
        // The recycler becomes visible once a kept match exists.
        Wait.until(() -> home.liveMatchesRecycler.getVisibility() == View.VISIBLE);
        assertEquals(1, home.liveMatches.size());
        assertEquals(6, home.liveMatches.get(0).objectId);

        // When no match is under way any more, the cards go.
        server.put("v1/pages/matches/current.json", "{\"matches\":[" + match(5, "ODI", "RUNNING", 1, "Live", "POST") + "]}");
        // Only match 5, with state POST, is left, so the refresh finds nothing under way and hides
        // the recycler.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Wait.until(() -> home.liveMatchesRecycler.getVisibility() == View.GONE);
    }

    static DataSnapshot pool() {
        // A one-element array lets the anonymous listener hand out its snapshot, and Wait.until
        // holds until it arrives.
        DataSnapshot[] result = new DataSnapshot[1];
        FirebaseDatabase.getInstance().getReference().child("Pool").addListenerForSingleValueEvent(new ValueEventListener() {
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

    /**
     * Reads the poll back from the database, so totals and percentages are checked as stored
     * rather than as shown.
     */
    static void assertPool(int yes, int no, String yesPercent, String noPercent) {
        DataSnapshot pool = pool();
        assertEquals(Integer.valueOf(yes), pool.child("vote1Total").getValue(Integer.class));
        assertEquals(Integer.valueOf(no), pool.child("vote2Total").getValue(Integer.class));
        assertEquals(yesPercent, pool.child("vote1percent").getValue(String.class));
        assertEquals(noPercent, pool.child("vote2percent").getValue(String.class));
    }

    @Test
    public void votesAndChangesTheVote() throws Exception {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("Pool", Context.MODE_PRIVATE);
        // A vote kept for an earlier poll does not count for this one.
        prefs.edit().putString("title", "An earlier poll").putString("voted", "2").apply();
        HomeFragment home = start("{" + POOL + "}");
        Wait.until(() -> home.poolItems.size() == 1);
        // A stored vote for a different poll title is cleared to empty when this poll loads.
        assertEquals("", prefs.getString("voted", ""));

        View row = row(home.poolRecycler, 0);
        // Yes takes the totals from 3/1 to 4/1, and 4 of 5 gives 80% and 20%.
        row.findViewById(R.id.Yes).performClick();
        Wait.until(() -> "1".equals(prefs.getString("voted", "")));
        assertPool(4, 1, "80%", "20%");
        // The poll title is saved with the vote, so a later poll can be told apart from this one.
        assertEquals("Will Nepal win?", prefs.getString("title", ""));

        // Switching to No moves one vote: 4/1 becomes 3/2, giving 60% and 40%.
        row.findViewById(R.id.No).performClick();
        Wait.until(() -> "2".equals(prefs.getString("voted", "")));
        assertPool(3, 2, "60%", "40%");
        // Voting No a second time changes nothing; idle() drains the main looper, so any pending
        // write would already have landed.
        row.findViewById(R.id.No).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertPool(3, 2, "60%", "40%");
    }

    @Test
    public void keepsTheRestOfOddFeedsInAnyLocale() throws Exception {
        Locale locale = Locale.getDefault();
        // A non-English default locale would break any date parsing that depends on the locale, so
        // both feeds must still parse under it.
        Locale.setDefault(new Locale("ne", "NP"));
        try {
            server.put("v0/NvOne.json", "{\"records\":[{\"fields\":{\"url\":\"" + server.server.url("feeds/news.xml") + "\"}}]}");
            server.put("v0/NvTwo.json", "{\"records\":[{\"fields\":{\"url\":\"" + server.server.url("feeds/videos.xml") + "\"}}]}");
            server.put("feeds/news.xml", NewsFragmentTest.oddFeed());
            // The "soon" entry has an unreadable date and is dropped, leaving one video.
            server.put("feeds/videos.xml", "<feed><title>C</title>" + LatestVideosFragmentTest.entry("v0", "Undated", "soon")
                    + LatestVideosFragmentTest.entry("v1", "Highlights", "2024-03-01T08:00:00+00:00") + "</feed>");
            HomeFragment home = start("{}");
            // The odd news feed is expected to yield three items.
            Wait.until(() -> home.newsItems.size() == 3 && home.videoItems.size() == 1);
            assertEquals("Plain", home.newsItems.get(0).getTitle());
            // The third item's time must equal a fixed epoch value, and its date text must still
            // be set.
            assertEquals(Long.valueOf(1709276400000L), home.newsItems.get(2).getMillis());
            assertNotNull(home.newsItems.get(2).getPubDate());
        } finally {
            // The default locale applies to the whole process, so it is restored even after a
            // failure and does not leak into other tests.
            Locale.setDefault(locale);
        }
    }
}
