/*
 * Holds a record's visibility, name and url, all as strings, so visibility is text rather than a
 * boolean.
 */
package com.belmeria.nepalcricket.airtable;

public class Field {
    public String visibility,Name,url;

    public String getName() {
        return Name;
    }

    public String getUrl() {
        return url;
    }

    public String getVisibility() {
        return visibility;
    }
}
