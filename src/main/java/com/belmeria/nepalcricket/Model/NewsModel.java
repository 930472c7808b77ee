/*
 * Holds one news item's title, image, date text, description, time in milliseconds and link. The
 * comparator orders items by that time alone.
 */
package com.belmeria.nepalcricket.Model;

import java.util.Comparator;

/**
 * One news item of an RSS feed. link holds the "htmls" page that WebViewActivity shows. The
 * no-argument constructor and the getters let the database store it.
 */
public class NewsModel {
    String title;
    String image;
    String pubDate;
    String description;
    /**
     * A boxed Long, so it may be null; the comparator handles that case.
     */
    Long millis;
    String link;

    public NewsModel() {
    }

    public NewsModel(String title, String image, String pubDate, String description, Long millis, String link) {
        this.title = title;
        this.image = image;
        this.pubDate = pubDate;
        this.description = description;
        this.millis = millis;
        this.link = link;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getPubDate() {
        return pubDate;
    }

    public String getDescription() {
        return description;
    }

    public Long getMillis() {
        return millis;
    }

    public String getLink() {
        return link;
    }

    /**
     * Newest first. An item without a date goes last.
     */
    public static Comparator<NewsModel> comparator = new Comparator<NewsModel>() {
        @Override
        public int compare(NewsModel o1, NewsModel o2) {
            // Example: items with millis 2000, 1000 and null sort as 2000, 1000, null. The
            // arguments to Long.compare are swapped to reverse the order, and a missing time
            // counts as Long.MIN_VALUE. Two items without a time compare equal and keep their
            // relative order in a stable sort.
            long m1 = o1.millis == null ? Long.MIN_VALUE : o1.millis;
            long m2 = o2.millis == null ? Long.MIN_VALUE : o2.millis;
            return Long.compare(m2, m1);
        }
    };
}
