/*
 * Parses one RSS-style feed response with Jsoup and turns each item element into a NewsModel
 * appended to the fragment's list. For each item it cuts out the span from the first paragraph
 * open tag to the last close tag and reads title, link and date from fixed child positions. It
 * then strips figure blocks, numeric character references and paragraphs starting "The post". The
 * body is held in the fragment's shared content field while it is cleaned, then wrapped in a small
 * HTML page. Items are kept only when their date contains +0000 or the body is under 100
 * characters, and the list is re-sorted after every addition.
 */
package app.cricket.ui2;

import android.text.TextUtils;

import com.android.volley.Response;
import com.belmeria.nepalcricket.Model.NewsModel;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;

import java.util.ArrayList;
import java.util.Collections;

public class NewsItemCallback implements Response.Listener<String> {
    public final NewsFragment newsFragment;
    public final String url;

    @Override
    public void onResponse(String response) {
        // Every item element anywhere in the document is taken, in document order.
        ArrayList<Element> items = Jsoup.parse(response).getElementsByTag("item");
        for (int i = 0; i < items.size(); i++) {
            Element newsItem = items.get(i);
            // For URLs containing this text, the html of child 1 is read and discarded, so no
            // NewsModel is created for those items.
            if (url.contains("khelpati")) {
                newsItem.child(1).html();
            } else {
                String content = newsItem.html();
                int start = content.indexOf("<p>");
                int end = content.lastIndexOf("</p>");

                // indexOf returns -1 when the tag is missing, and only a negative value contains a
                // minus sign, so items without a paragraph are skipped.
                if (String.valueOf(start).contains("-")) {
                    continue;
                }
                if (String.valueOf(end).contains("-")) {
                    continue;
                }
                // Adding 4 keeps the closing paragraph tag itself; with start 10 and end 200 the
                // substring covers indices 10 to 203.
                newsFragment.content = content.substring(start, end + 4);

                String link = newsItem.child(2).text();

                // In the default layout, children 0, 2 and 4 are read as title, link and date.
                String newsTitle = newsItem.child(0).text();
                String newsDate = newsItem.child(4).text();
                String relativeDate = NewsFragment.formatRelativeTime(newsFragment, newsDate);
                Long newsTime = NewsFragment.parseToMillis(newsFragment, newsDate);
                // For these sources the date is read from child 3 instead, and both derived values
                // are recomputed from it.
                if (url.contains("cricnepal") || url.contains("allsports") || url.contains("merokhel.com") || url.contains("www.khabarhub.com/category")) {
                    newsDate = newsItem.child(3).text();
                    newsTime = NewsFragment.parseToMillis(newsFragment, newsDate);
                    relativeDate = NewsFragment.formatRelativeTime(newsFragment, newsDate);
                }

                if (newsFragment.content.contains("<figure")) {
                    while (newsFragment.content.contains("<figure")) {
                        start = newsFragment.content.indexOf("<figure");
                        end = newsFragment.content.indexOf("</figure>", start);
                        if (String.valueOf(end).startsWith("-")) {
                            break;
                        }
                        // 9 is the length of the closing figure tag. replace removes every
                        // identical copy of the block at once. A figure with no closing tag ends
                        // the loop and stays in the text.
                        final String toRemove = (newsFragment.content.substring(start, end + 9));
                        newsFragment.content = newsFragment.content.replace(toRemove, "");
                    }
                }
                // Each sequence from "&#" to the next semicolon is removed whole rather than
                // decoded; one with no semicolon after it ends the loop.
                while (newsFragment.content.contains("&#")) {
                    try {
                        start = newsFragment.content.indexOf("&#");
                        end = newsFragment.content.indexOf(";", start);
                        if (String.valueOf(end).startsWith("-")) {
                            break;
                        }
                        final String toRemove = (newsFragment.content.substring(start, end + 1));
                        newsFragment.content = newsFragment.content.replace(toRemove, "");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Removes each paragraph beginning with "The post", up to and including its
                // closing tag.
                while (newsFragment.content.contains("<p>The post")) {
                    try {
                        start = newsFragment.content.indexOf("<p>The post");
                        end = newsFragment.content.indexOf("</p>", start);
                        if (String.valueOf(end).startsWith("-")) {
                            break;
                        }
                        final String toRemove = (newsFragment.content.substring(start, end + 4));
                        newsFragment.content = newsFragment.content.replace(toRemove, "");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // newsDate is the string actually parsed, so this check follows the
                // source-specific child chosen above.
                if (newsDate.contains("+0000") || newsFragment.content.length() < 100) {
                    // The body string begins with the marker "htmls" before the HTML document; the
                    // title is HTML-encoded, while content is inserted as raw markup.
                    NewsModel newsToDisplay = new NewsModel(newsTitle, "", relativeDate, "", newsTime, "htmls" + "<html><head><meta name=\"viewport\" content=\"width=device-width,initial-scale=1,maximum-scale=1,user-scalable=no\">\n  <style>body{padding: 0px,10px;}</style></head><body><h2>" + TextUtils.htmlEncode(newsTitle) + "</h2><div style=\"font-size: 16px\">" + newsFragment.content + "</div></body></html>");
                    newsFragment.newsItems.add(newsToDisplay);
                    try {
                        // Sorting on every addition keeps the list in NewsModel.comparator order.
                        // Exceptions here, such as a null adapter, are swallowed after the item
                        // has already been added.
                        Collections.sort(newsFragment.newsItems, NewsModel.comparator);
                        newsFragment.newsAdapter.notifyDataSetChanged();
                    } catch (Exception ignored) {
                    }
                    newsFragment.loadedCount += 1;
                }

            }
        }
    }

    public NewsItemCallback(NewsFragment newsFragment, String url) {
        this.newsFragment = newsFragment;
        this.url = url;
    }
}
