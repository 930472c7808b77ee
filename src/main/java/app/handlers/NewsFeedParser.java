/*
 * Parses one RSS news feed fetched at splash time. Each item body is cut down to its paragraph
 * HTML and stripped of figures, numeric entities and "The post" paragraphs. If the item passes a
 * date or length test, the body is wrapped in an HTML page inside a NewsModel, appended to
 * SplashActivity's newsList and written to the Realtime Database under "news". The activity's
 * videoLink and latestNews fields act as shared scratch state and are overwritten for every item,
 * so after a response latestNews holds the last kept item.
 */
package app.handlers;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.android.volley.Response;
import com.belmeria.nepalcricket.Model.NewsModel;
import com.belmeria.nepalcricket.activity.SplashActivity;
import com.google.firebase.database.FirebaseDatabase;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;

import java.util.ArrayList;

public class NewsFeedParser
        implements Response.Listener<String> {
    public final SplashActivity activity;
    public final String url;

    public NewsFeedParser(SplashActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void onResponse(String response) {


        // Jsoup's HTML parser reads the feed text, so items are found by tag name and their fields
        // by child position, which ties the code to each feed's element order.
        ArrayList<Element> newsElements = Jsoup.parse(response).getElementsByTag("item");
        for (int i = 0; i < newsElements.size(); i++) {
            Element newsElement = newsElements.get(i);

            // Items from a feed whose URL contains "khelpati" are never added to the list or
            // written to the database.
            if (this.url.contains("khelpati")) {
                newsElement.child(1).html();
            } else {
                String content = newsElement.html();
                int startTag = content.indexOf("<p>");
                int endTag = content.lastIndexOf("</p>");

                String startTagString = String.valueOf(startTag);
                String endTagString = String.valueOf(endTag);
                // indexOf returns -1 when a tag is absent, and only a negative number prints with
                // "-", so an item lacking either <p> or </p> is skipped.
                if (startTagString.contains("-") || endTagString.contains("-")) {
                    continue;
                }

                // The body runs from the first <p> to the end of the last </p>, where the 4 added
                // is that tag's length. For example, "<title>x</title><p>a</p><p>b</p>" yields
                // "<p>a</p><p>b</p>".
                activity.videoLink = content.substring(startTag, endTag + 4);

                newsElement.child(2).text();
                String title = newsElement.child(0).text();
                String date = newsElement.child(4).text();


                String duration = SplashActivity.formatRelativeTime(this.activity, date);
                Long latestNewsTime = SplashActivity.parseDateToMillis(this.activity, date);

                // These feeds carry the date in the fourth child, so the date, timestamp and
                // relative text are all recomputed from it.
                if (this.url.contains("cricnepal") || this.url.contains("allsports") || this.url.contains("merokhel.com") || this.url.contains("www.khabarhub.com/category")) {
                    date = newsElement.child(3).text();

                    latestNewsTime = SplashActivity.parseDateToMillis(this.activity, date);
                    duration = SplashActivity.formatRelativeTime(this.activity, date);
                }

                if (activity.videoLink.contains("<figure")) {
                    // Each pass removes one whole figure block, where 9 is the length of
                    // "</figure>", along with every identical copy of it. A figure with no closing
                    // tag ends the loop, because it could never be removed.
                    while (activity.videoLink.contains("<figure")) {
                        int figureStart = activity.videoLink.indexOf("<figure");
                        int figureEnd = activity.videoLink.indexOf("</figure>", figureStart);
                        if (String.valueOf(figureEnd).startsWith("-")) break;
                        String removeString = activity.videoLink.substring(figureStart, figureEnd + 9);
                        activity.videoLink = activity.videoLink.replace(removeString, "");
                    }
                }

                // Numeric character references running from "&#" to the next ";" are dropped
                // rather than decoded, so the characters they encode vanish from the text. An
                // unterminated reference stops the loop.
                while (activity.videoLink.contains("&#")) {
                    try {
                        int code = activity.videoLink.indexOf("&#");
                        int codeEnd = activity.videoLink.indexOf(";", code);

                        if (!String.valueOf(codeEnd).startsWith("-")) {
                            String removeString = activity.videoLink.substring(code, codeEnd + 1);
                            activity.videoLink = activity.videoLink.replace(removeString, "");
                        } else break;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // Removes each paragraph that starts with "<p>The post", up to its closing tag. If
                // that paragraph has no closing tag, the loop stops.
                while (activity.videoLink.contains("<p>The post")) {
                    try {
                        int tag = activity.videoLink.indexOf("<p>The post");
                        int tagEnd = activity.videoLink.indexOf("</p>", tag);

                        if (!String.valueOf(tagEnd).startsWith("-")) {
                            String removeString = activity.videoLink.substring(tag, tagEnd + 4);
                            activity.videoLink = activity.videoLink.replace(removeString, "");
                        } else break;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // Only items whose date contains "+0000", or whose cleaned body is under 100
                // characters, are kept. All others are dropped without any record.
                if (date.contains("+0000") || this.activity.videoLink.length() < 100) {
                    // The title is HTML-escaped for the heading, but the body is inserted as
                    // markup, and the stored string begins with the "htmls" marker ahead of the
                    // page.
                    this.activity.latestNews = new NewsModel(title, "", duration, "", latestNewsTime, "htmls<html><head><meta name=\"viewport\" content=\"width=device-width,initial-scale=1,maximum-scale=1,user-scalable=no\">\n  <style>body{padding: 0px,10px;}</style></head><body><h2>" + TextUtils.htmlEncode(title) + "</h2><div style=\"font-size: 16px\">" + this.activity.videoLink + "</div></body></html>");

                    activity.newsList.add(this.activity.latestNews);

                    FirebaseDatabase database = FirebaseDatabase.getInstance();
                    SharedPreferences sharedPref = this.activity.getSharedPreferences("News", Context.MODE_PRIVATE);
                    sharedPref.getString("id", "");

                    // A leading "www." is passed over, so each site keeps its own keys.
                    String host = this.url.replace("//www.", "//");
                    int hostStart = host.indexOf("//");
                    int hostEnd = host.indexOf(".");

                    String website = host.substring(hostStart, hostEnd);

                    // The key is the site part plus the item's position in the feed, counting
                    // skipped items, so a later fetch of the same feed overwrites the same slots.
                    database.getReference().child("news").child(website + i).setValue(this.activity.latestNews);


                }
            }
        }
    }
}
