package app.cricket.ui2;

import android.text.TextUtils;

import com.belmeria.nepalcricket.Model.NewsModel;

import java.util.ArrayList;
import java.util.Collections;

public class NewsItemCallback implements s2.p_2.b_2 {
    public final NewsFragment newsFragment;
    public final String url;

    @Override
    public void a(Object response) {
        ArrayList<ee.h> what = be.a_2.a((String) response).N("item");
        for (int i = 0; i < what.size(); i++) {
            ee.h newsItem = what.get(i);
            if (url.contains("khelpati")) {
                newsItem.C(1).r();
            } else {
                String content = newsItem.r();
                int start = content.indexOf("<p>");
                int end = content.lastIndexOf("</p>");

                if (String.valueOf(start).contains("-")) {
                    return;
                }
                if (String.valueOf(end).contains("-")) {
                    return;
                }
                newsFragment.content = content.substring(start, end + 4);

                String link = newsItem.C(2).O();

                String news_title = newsItem.C(0).O();
                String news_date = newsItem.C(4).O();
                String formated = NewsFragment.formatRelativeTime(newsFragment, news_date);
                Long newsTime = NewsFragment.parseToMillis(newsFragment, news_date);
                if (url.contains("cricnepal") || url.contains("allsports") || url.contains("merokhel.com") || url.contains("www.khabarhub.com/category")) {
                    news_date = newsItem.C(3).O();
                    newsTime = NewsFragment.parseToMillis(newsFragment, news_date);
                    formated = NewsFragment.formatRelativeTime(newsFragment, news_date);
                }

                if (newsFragment.content.contains("<figure")) {
                    while (newsFragment.content.contains("<figure")) {
                        start = newsFragment.content.indexOf("<figure");
                        end = newsFragment.content.indexOf("</figure>");
                        final String FirstChar = (newsFragment.content.substring(start, end + 9));
                        newsFragment.content = newsFragment.content.replace(FirstChar, "");
                    }
                }
                while (newsFragment.content.contains("&#")) {
                    try {
                        start = newsFragment.content.indexOf("&#");
                        end = newsFragment.content.indexOf(";", start);
                        if (String.valueOf(end).startsWith("-")) {
                            break;
                        }
                        final String FirstChar = (newsFragment.content.substring(start, end + 1));
                        newsFragment.content = newsFragment.content.replace(FirstChar, "");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                while (newsFragment.content.contains("<p>The post")) {
                    try {
                        start = newsFragment.content.indexOf("<p>The post");
                        end = newsFragment.content.indexOf("</p>", start);
                        if (String.valueOf(end).startsWith("-")) {
                            break;
                        }
                        final String FirstChar = (newsFragment.content.substring(start, end + 4));
                        newsFragment.content = newsFragment.content.replace(FirstChar, "");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                if (news_date.contains("+0000") || newsFragment.content.length() < 100) {
                    NewsModel newsToDisplay = new NewsModel(news_title, "", formated, "", newsTime, "htmls" + "<html><head><meta name=\"viewport\" content=\"width=device-width,initial-scale=1,maximum-scale=1,user-scalable=no\">\n  <style>body{padding: 0px,10px;}</style></head><body><h2>" + TextUtils.htmlEncode(news_title) + "</h2><div style=\"font-size: 16px\">" + newsFragment.content + "</div></body></html>");
                    newsFragment.newsItems.add(newsToDisplay);
                    try {
                        Collections.sort(newsFragment.newsItems, NewsModel.comparator);
                        newsFragment.newsAdapter.a.b();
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
