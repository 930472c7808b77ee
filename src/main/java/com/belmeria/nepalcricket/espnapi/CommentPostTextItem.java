/*
 * Pairs an html string with a type label, and the html is stored as given, with no escaping.
 */
package com.belmeria.nepalcricket.espnapi;

public class CommentPostTextItem {
    public String getHtml() {
        return html;
    }

    public String getType() {
        return type;
    }

    public String html;
    public String type;
}
