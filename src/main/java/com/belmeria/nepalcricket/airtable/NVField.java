/*
 * Holds a name and a url string, each returned by a getter.
 */
package com.belmeria.nepalcricket.airtable;

public class NVField {
    public String name;
    public String url;

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
