/*
 * Holds a home tile's title, image, URL, type and position, all set once in the constructor. The
 * getters put a lower-case h after get, such as gethTitle and gethUrl, and callers must use those
 * names. Position is stored exactly as passed; nothing here checks it against the tile list.
 */
package com.belmeria.nepalcricket.Model;

/**
 * One quick-action tile of the home screen; type decides what a tap does.
 */
public class HomeModel {
    String hTitle;
    String hImg;
    String hUrl;
    String type;
    int position;

    public HomeModel(String hTitle, String hImg, String hUrl, String type, int position) {
        this.hTitle = hTitle;
        this.hImg = hImg;
        this.hUrl = hUrl;
        this.type = type;
        this.position = position;
    }

    public String gethTitle() {
        return hTitle;
    }

    public String gethImg() {
        return hImg;
    }

    public String gethUrl() {
        return hUrl;
    }

    public String getType() {
        return type;
    }

    public int getPosition() {
        return position;
    }
}
