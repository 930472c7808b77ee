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

    public NewsFeedCallback(HomeFragment f, String url) {
        this.fragment = f;
        this.sourceUrl = url;
    }

    @Override
    public void onResponse(String response) {
        ArrayList<Element> channel = Jsoup.parse((String) response).getElementsByTag("item");

        for (int j = 0; j < channel.size(); j++) {
            Element itemElement = channel.get(j);
            if (sourceUrl.contains("khelpati")) {
                String newsContent = itemElement.child(1).html();
            } else {
                String newsContent = itemElement.html();
                int extractFrom = newsContent.indexOf("<p>");
                int extractTo = newsContent.lastIndexOf("</p>");
                if (String.valueOf(extractFrom).contains("-") || String.valueOf(extractTo).contains("-")) {
                    continue;
                }
                newsContent = newsContent.substring(extractFrom, extractTo + 4);
                fragment.newsContent = newsContent;
                itemElement.child(2).text();
                String newsTitle = itemElement.child(0).text();
                String newsLink = itemElement.child(4).text();
                String relativeDate = HomeFragment.formatRelativeDate(fragment, newsLink);
                Long millisecondsTime = HomeFragment.parseDateMillis(fragment, newsLink);
                if (sourceUrl.contains("cricnepal") || sourceUrl.contains("allsports")
                        || sourceUrl.contains("merokhel.com")
                        || sourceUrl.contains("www.khabarhub.com/category")) {
                    newsLink = itemElement.child(3).text();
                    millisecondsTime = HomeFragment.parseDateMillis(fragment, newsLink);
                    relativeDate = HomeFragment.formatRelativeDate(fragment, newsLink);
                }
                // strip <figure> blocks
                if (fragment.newsContent.contains("<figure")) {
                    while (fragment.newsContent.contains("<figure")) {
                        String figureTagStart = "<figure";
                        String figureTagClose = "</figure>";
                        int figureTagLength = 9;
                        int figureStartPosition = fragment.newsContent.indexOf(figureTagStart);
                        int figureClosePosition = fragment.newsContent.indexOf(figureTagClose, figureStartPosition);
                        if (String.valueOf(figureClosePosition).startsWith("-")) break;
                        String stringToRemove = fragment.newsContent.substring(figureStartPosition, figureClosePosition + figureTagLength);
                        String updatedNewsContent = fragment.newsContent.replace(stringToRemove, "");
                        fragment.newsContent = updatedNewsContent;
                    }
                }
                // strip numeric character references
                while (fragment.newsContent.contains("&#")) {
                    try {
                        String adStartTag = "&#";
                        String adCloseTag = ";";
                        int adStartPosition = fragment.newsContent.indexOf(adStartTag);
                        int adClosePosition = fragment.newsContent.indexOf(adCloseTag, adStartPosition);
                        if (!String.valueOf(adClosePosition).startsWith("-")) {
                            String stringToRemove = fragment.newsContent.substring(adStartPosition, adClosePosition + 1);
                            String updatedNewsContent = fragment.newsContent.replace(stringToRemove, "");
                            fragment.newsContent = updatedNewsContent;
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
                        int adStartPosition = fragment.newsContent.indexOf(adStartTag);
                        int adClosePosition = fragment.newsContent.indexOf(adCloseTag, adStartPosition);
                        if (!String.valueOf(adClosePosition).startsWith("-")) {
                            String stringToRemove = fragment.newsContent.substring(adStartPosition, adClosePosition + adTagLength);
                            String updatedNewsContent = fragment.newsContent.replace(stringToRemove, "");
                            fragment.newsContent = updatedNewsContent;
                        } else break;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (newsLink.contains("+0000") || fragment.newsContent.length() < 100) {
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
