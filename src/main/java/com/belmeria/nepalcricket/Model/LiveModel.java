/*
 * Holds a stream's image, URL, title and position, set once by the constructor and only read
 * afterwards. The position is stored as given, with no range check.
 */
package com.belmeria.nepalcricket.Model;

/**
 * One live stream of the live cricket tab.
 */
public class LiveModel {
    String img;
    String url;
    String title;
    int position;

    public LiveModel(String img, String url, String title, int position) {
        this.img = img;
        this.url = url;
        this.title = title;
        this.position = position;
    }

    public String getImg() {
        return img;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public int getPosition() {
        return position;
    }
}
