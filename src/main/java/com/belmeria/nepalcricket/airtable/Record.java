/*
 * Wraps one Field payload with the record's id and creation-time string, and exposes them through
 * getters only.
 */
package com.belmeria.nepalcricket.airtable;

public class Record {
  public Field fields;
   public String id,createdTime;

    public String getCreatedTime() {
        return createdTime;
    }

    public Field getFields() {
        return fields;
    }

    public String getId() {
        return id;
    }
}
