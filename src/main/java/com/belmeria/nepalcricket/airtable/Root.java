/*
 * Holds the list of Record entries and returns that same list from getRecords.
 */
package com.belmeria.nepalcricket.airtable;

import java.util.ArrayList;

public class Root {
    ArrayList<Record> records;

    public ArrayList<Record> getRecords() {
        return records;
    }
}
