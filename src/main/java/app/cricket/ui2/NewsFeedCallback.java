/*
 * Parses a fetched feed with Jsoup and turns each item element into a NewsModel added to the
 * fragment's newsItems. For each item it cuts the HTML between the first <p> and the last </p>,
 * reads title and date by child position, strips <figure> blocks, numeric character references and
 * paragraphs that start with "The post", then wraps what is left in a small HTML page. The source
 * URL decides which child holds the date. Cleaning goes through the fragment's shared newsContent
 * field, so items must be handled one at a time on one thread.
 */
package app.cricket.ui2;

import android.text.TextUtils;
import android.view.View;

import com.android.volley.Response;
import com.belmeria.nepalcricket.Model.NewsModel;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;

import java.util.ArrayList;
import java.util.Collections;

public class NewsFeedCallback implements Response.Listener<String> {
    public final HomeFragment fragment;
    public final String sourceUrl;

    public NewsFeedCallback(HomeFragment fragment, String url) {
        this.fragment = fragment;
        this.sourceUrl = url;
    }

    @Override
    public void onResponse(String response) {
        // The HTML parser is lenient with feed markup and collects every <item> element at any
        // depth.
        ArrayList<Element> items = Jsoup.parse(response).getElementsByTag("item");

        for (int j = 0; j < items.size(); j++) {
            Element itemElement = items.get(j);
            // URLs that match this first host check skip all the parsing below and add nothing.
            if (sourceUrl.contains("khelpati")) {
                itemElement.child(1).html();
            } else {
                String newsContent = itemElement.html();
                // For "x<p>a</p>", from is 1 and to is 5, so substring(1, 9) gives "<p>a</p>", the
                // +4 covering the closing tag. An item that lacks either tag yields -1 and is
                // skipped.
                int extractFrom = newsContent.indexOf("<p>");
                int extractTo = newsContent.lastIndexOf("</p>");
                if (String.valueOf(extractFrom).contains("-") || String.valueOf(extractTo).contains("-")) {
                    continue;
                }
                newsContent = newsContent.substring(extractFrom, extractTo + 4);
                fragment.newsContent = newsContent;
                itemElement.child(2).text();
                // Children are read by position, so the feed's item children must keep a fixed
                // order: child 0 is the title and child 4 the date.
                String newsTitle = itemElement.child(0).text();
                String newsDate = itemElement.child(4).text();
                String relativeDate = HomeFragment.formatRelativeDate(fragment, newsDate);
                Long millisecondsTime = HomeFragment.parseDateMillis(fragment, newsDate);
                // For these source hosts the date sits in child 3, so both derived date values are
                // computed again from it.
                if (sourceUrl.contains("cricnepal") || sourceUrl.contains("allsports")
                        || sourceUrl.contains("merokhel.com")
                        || sourceUrl.contains("www.khabarhub.com/category")) {
                    newsDate = itemElement.child(3).text();
                    millisecondsTime = HomeFragment.parseDateMillis(fragment, newsDate);
                    relativeDate = HomeFragment.formatRelativeDate(fragment, newsDate);
                }
                // strip <figure> blocks
                if (fragment.newsContent.contains("<figure")) {
                    while (fragment.newsContent.contains("<figure")) {
                        String figureTagStart = "<figure";
                        String figureTagClose = "</figure>";
                        // 9 is the length of "</figure>", so the cut includes the closing tag.
                        // replace removes every identical copy, and a <figure with no closing tag
                        // ends the loop and stays in place.
                        int figureTagLength = 9;
                        int figureStartPosition = fragment.newsContent.indexOf(figureTagStart);
                        int figureClosePosition = fragment.newsContent.indexOf(figureTagClose, figureStartPosition);
                        if (String.valueOf(figureClosePosition).startsWith("-")) break;
                        String stringToRemove = fragment.newsContent.substring(figureStartPosition, figureClosePosition + figureTagLength);
                        fragment.newsContent = fragment.newsContent.replace(stringToRemove, "");
                    }
                }
                // strip numeric character references
                while (fragment.newsContent.contains("&#")) {
                    try {
                        String referenceStartTag = "&#";
                        String referenceCloseTag = ";";
                        // Removes everything from "&#" through the next ";", so a reference such
                        // as "&#8217;" disappears instead of being decoded. A reference with no
                        // closing semicolon ends the loop.
                        int referenceStartPosition = fragment.newsContent.indexOf(referenceStartTag);
                        int referenceClosePosition = fragment.newsContent.indexOf(referenceCloseTag, referenceStartPosition);
                        if (!String.valueOf(referenceClosePosition).startsWith("-")) {
                            String stringToRemove = fragment.newsContent.substring(referenceStartPosition, referenceClosePosition + 1);
                            fragment.newsContent = fragment.newsContent.replace(stringToRemove, "");
                        } else break;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // strip "The post ..." paragraphs
                while (fragment.newsContent.contains("<p>The post")) {
                    try {
                        String adStartTag = "<p>The post";
                        String adCloseTag = "</p>";
                        int adTagLength = 4;
                        // Removes each paragraph that starts with "<p>The post" through its
                        // "</p>", 4 being the length of that closing tag.
                        int adStartPosition = fragment.newsContent.indexOf(adStartTag);
                        int adClosePosition = fragment.newsContent.indexOf(adCloseTag, adStartPosition);
                        if (!String.valueOf(adClosePosition).startsWith("-")) {
                            String stringToRemove = fragment.newsContent.substring(adStartPosition, adClosePosition + adTagLength);
                            fragment.newsContent = fragment.newsContent.replace(stringToRemove, "");
                        } else break;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Only items whose date text contains "+0000" or whose cleaned content is shorter
                // than 100 characters are added; all others are dropped.
                if (newsDate.contains("+0000") || fragment.newsContent.length() < 100) {
                    // Apart from the title, the relative date and the milliseconds, the text
                    // fields get empty strings. The last argument is a full page with a viewport
                    // meta tag, the title escaped by htmlEncode and the cleaned content.
                    NewsModel newsModel = new NewsModel(newsTitle,
                            "",
                            relativeDate,
                            "",
                            millisecondsTime,
                            "htmls" + "<html>" +
                                    "<head><meta name=\"viewport\" content=\"width=device-width,initial-scale=1," +
                                    "maximum-scale=1,user-scalable=no\">" +
                                    "\n" +
                                    "  <style>body{padding: 0px,10px;}</style></head>" +
                                    "<body>" +
                                    "<h2>" + TextUtils.htmlEncode(newsTitle) + "</h2>" +
                                    "<div style=\"font-size: 16px\">" + fragment.newsContent + "</div>" +
                                    "</body>" + "</html>");
                    fragment.newsItems.add(newsModel);
                    // Failures in the adapter or the sort are swallowed, so the remaining items
                    // still load.
                    try {
                        fragment.newsAdapter.notifyDataSetChanged();
                        Collections.sort(fragment.newsItems, NewsModel.comparator);
                    } catch (Exception ignored) {
                    }
                    fragment.newsText.setVisibility(View.VISIBLE);
                    fragment.newsText.setVisibility(View.VISIBLE);
                    fragment.liveCard.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
