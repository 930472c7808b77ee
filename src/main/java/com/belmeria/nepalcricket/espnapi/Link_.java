/*
 * Data holder for a titled link, read directly or through its two getters.
 */
package com.belmeria.nepalcricket.espnapi;

/**
 * A link of a competition list; url ends with "-<series id>".
 */
public class Link_ {
    public String title;
    public String url;

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
