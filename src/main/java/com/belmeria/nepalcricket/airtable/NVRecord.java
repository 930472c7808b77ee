/*
 * Holds one record with an id, a creation-time string and NVField values, which are read through
 * getters.
 */
package com.belmeria.nepalcricket.airtable;

public class NVRecord {
    public String id;
    public String createdTime;
    public NVField fields;

    public String getId() {
        return id;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public NVField getFields() {
        return fields;
    }

}
