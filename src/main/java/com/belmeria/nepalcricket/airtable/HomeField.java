/*
 * Plain data holder for a row's title, image, link, type and position.
 */
package com.belmeria.nepalcricket.airtable;

/**
 * One home tile or live stream row of the content table.
 */
public class HomeField {
    public String title;
    public String img;
    public String url;
    public String type;
    public int position;
}
