/*
 * Data holder for an image path, read directly or through getUrl.
 */
package com.belmeria.nepalcricket.espnapi;

/**
 * Image of a player or team. url is the path that callers put after the image host's prefix.
 */
public class Image {
    public String url;

    public String getUrl() {
        return url;
    }
}
