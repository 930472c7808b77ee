/*
 * Exercises the news fragment against a test server. A content-table file, NvOne.json, lists feed
 * URLs; each served RSS document is read, and the items of all feeds are merged newest first. The
 * helpers item, feed and oddFeed build RSS text, and start publishes the feed list and attaches
 * the fragment. The tests cover date ordering with a trailing ad row, opening a row as HTML in
 * WebViewActivity, feeds whose pubDate sits at a different child position, and dropping a
 * malformed item while parsing English dates under a Nepali default locale.
 */
package app.cricket.ui2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.belmeria.nepalcricket.Model.NewsModel;
import com.belmeria.nepalcricket.activity.WebViewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Locale;

import app.cricket.ui.NewsAdapter;
import testsupport.TestServer;
import testsupport.Wait;

/** The news tab: the RSS items of the content table's feeds, newest first, a row opening its page. */
@RunWith(RobolectricTestRunner.class)
public class NewsFragmentTest {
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
     * Builds an RSS item whose link ends in the title's length. The second argument goes between
     * link and pubDate and so sets pubDate's child position. The description is one paragraph,
     * "<title> in full.", which oddFeed replaces.
     */
    static String item(String title, String second, String date) {
        return "<item><title>" + title + "</title><link>https://news.example/" + title.length() + "</link>" + second
                + "<pubDate>" + date + "</pubDate><description><p>" + title + " in full.</p></description></item>";
    }

    static String feed(String... items) {
        return "<?xml version=\"1.0\"?><rss version=\"2.0\"><channel><title>News</title>" + String.join("", items)
                + "</channel></rss>";
    }

    /** Items from 06:00 to 09:00: no paragraph, a figure left open, a figure closed before it opens, a plain one. */
    public static String oddFeed() {
        // Each pair holds a title and the description that replaces the plain paragraph; the first
        // description has no p element at all.
        String[][] odd = {{"No paragraph", "Text only"},
                {"Open figure", "<![CDATA[<p>Open <figure><img src=\"a.jpg\"> in full.</p>]]>"},
                {"Closed first", "<![CDATA[<p>Closed</figure> then <figure>x</figure> in full.</p>]]>"},
                {"Plain", "<p>Plain in full.</p>"}};
        StringBuilder items = new StringBuilder();
        for (int i = 0; i < odd.length; i++) {
            // The hour is "0" followed by i+6, giving 06 to 09, so it stays two digits only for up
            // to four items.
            items.append(item(odd[i][0], "<comments>c</comments><dc:creator>d</dc:creator>",
                    "Fri, 01 Mar 2024 0" + (i + 6) + ":00:00 +0000").replace("<p>" + odd[i][0] + " in full.</p>", odd[i][1]));
        }
        return feed(items.toString());
    }

    NewsFragment start(String... feeds) throws Exception {
        StringBuilder records = new StringBuilder();
        for (String feed : feeds) {
            // Each feed path becomes an absolute server URL in a record's url field, with commas
            // only between records.
            records.append(records.length() == 0 ? "" : ",").append("{\"fields\":{\"url\":\"").append(server.server.url(feed)).append("\"}}");
        }
        server.put("v0/NvOne.json", "{\"records\":[" + records + "]}");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        NewsFragment fragment = new NewsFragment();
        // commitNow attaches the fragment before returning, so loading has begun, but callers
        // still have to wait on newsItems.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    @Test
    public void showsTheFeedNewestFirstAndOpensARow() throws Exception {
        String comments = "<comments>c</comments><dc:creator>d</dc:creator>";
        server.put("feeds/news.xml", feed(
                item("Old news", comments, "Mon, 01 Jan 2024 08:00:00 +0000"),
                item("Newest news", comments, "Fri, 01 Mar 2024 08:00:00 +0000"),
                item("Middle news", comments, "Thu, 01 Feb 2024 08:00:00 +0000"),
                item("Second news", comments, "Thu, 29 Feb 2024 08:00:00 +0000")));
        NewsFragment fragment = start("feeds/news.xml");
        Wait.until(() -> fragment.newsItems.size() == 4);

        // The items were served in the order Old, Newest, Middle, Second; Newest at index 0 and
        // Old at index 3 show the list is sorted by date, not by feed order.
        assertEquals("Newest news", fragment.newsItems.get(0).getTitle());
        assertEquals("Old news", fragment.newsItems.get(3).getTitle());
        // Four news rows, then an ad row.
        assertEquals(5, fragment.newsAdapter.getItemCount());
        assertEquals(NewsAdapter.AD, fragment.newsAdapter.getItemViewType(4));

        RecyclerView list = fragment.newsRecycler;
        // Measuring and laying out at 320 by 2000 px creates the row views that a list without a
        // window otherwise lacks.
        list.measure(0, 0);
        list.layout(0, 0, 320, 2000);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        row.itemView.findViewById(com.belmeria.nepalcricket.R.id.cardView).performClick();
        Intent opened = shadowOf(fragment.requireActivity()).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), opened.getComponent().getClassName());
        // The webUrl extra carries HTML rather than an address: it begins with "htmls" followed by
        // the page, whose h2 is the item's title.
        assertTrue(opened.getStringExtra("webUrl").startsWith("htmls<html>"));
        assertTrue(opened.getStringExtra("webUrl").contains("<h2>Newest news</h2>"));
    }

    @Test
    public void readsTitleAndDateByPosition() throws Exception {
        // Most feeds: pubDate is the fifth child (after link, comments and creator); some sites have no
        // comments, so their date is the fourth.
        server.put("feeds/news.xml", feed(item("Five", "<comments>c</comments><dc:creator>d</dc:creator>",
                "Fri, 01 Mar 2024 10:00:00 +0000")));
        server.put("feeds/cricnepal.xml", feed(item("Four", "<dc:creator>d</dc:creator>",
                "Fri, 01 Mar 2024 09:00:00 +0000")));
        NewsFragment fragment = start("feeds/news.xml", "feeds/cricnepal.xml");
        Wait.until(() -> fragment.newsItems.size() == 2);

        // Five comes from the first feed at 10:00 and Four from the second at 09:00, so Five is at
        // index 0 because it is newer.
        NewsModel five = fragment.newsItems.get(0);
        NewsModel four = fragment.newsItems.get(1);
        assertEquals("Five", five.getTitle());
        // 1709287200000 is Five's pubDate, 10:00:00 +0000, in epoch milliseconds; 1709283600000 is
        // one hour (3600000 ms) earlier, which is Four's 09:00.
        assertEquals(Long.valueOf(1709287200000L), five.getMillis());
        assertEquals("Four", four.getTitle());
        assertEquals(Long.valueOf(1709283600000L), four.getMillis());
        // Four's link field holds its description HTML, which is why its paragraph appears in
        // getLink.
        assertTrue(four.getLink().contains("<p>Four in full.</p>"));
        assertEquals(View.GONE, fragment.progressView.getVisibility());
    }

    @Test
    public void keepsTheRestOfAnOddFeedAndReadsItsEnglishDatesInAnyLocale() throws Exception {
        Locale locale = Locale.getDefault();
        // A Nepali default locale would break the month and day names if the parser used the
        // default locale; the finally block restores the previous locale so later tests are
        // unaffected.
        Locale.setDefault(new Locale("ne", "NP"));
        try {
            server.put("feeds/news.xml", oddFeed());
            NewsFragment fragment = start("feeds/news.xml");
            // Four odd items are served but only three are expected, because the item with no
            // paragraph is left out.
            Wait.until(() -> fragment.newsItems.size() == 3);
            assertEquals("Plain", fragment.newsItems.get(0).getTitle());
            // In Closed first, the figure element is removed while the stray closing tag before it
            // stays, which leaves two spaces after "then".
            assertTrue(fragment.newsItems.get(1).getLink().contains("<p>Closed</figure> then  in full.</p>"));
            // 1709276400000 is 07:00 +0000, the Open figure item's time, so that item is kept even
            // though its figure never closes.
            assertEquals(Long.valueOf(1709276400000L), fragment.newsItems.get(2).getMillis());
            assertNotNull(fragment.newsItems.get(2).getPubDate());
        } finally {
            Locale.setDefault(locale);
        }
    }
}
