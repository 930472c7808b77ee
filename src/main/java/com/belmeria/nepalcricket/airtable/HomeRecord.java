/*
 * Holds one record with an id, a creation-time string and a HomeField of values; each setter
 * assigns its field directly.
 */
package com.belmeria.nepalcricket.airtable;

public class HomeRecord {
    public String id;
    public String createdTime;
    public HomeField fields;

    public void setId(String id) {
        this.id = id;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public void setFields(HomeField fields) {
        this.fields = fields;
    }

}
