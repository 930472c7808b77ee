/*
 * Pairs a SeriesField payload with the record's id and creation time, in the same way Record does
 * for Field.
 */
package com.belmeria.nepalcricket.airtable;

public class SeriesRecord {
    public SeriesField fields;
    public String id,createdTime;

    public String getCreatedTime() {
        return createdTime;
    }

    public SeriesField getFields() {
        return fields;
    }

    public String getId() {
        return id;
    }
}
