/*
 * Holds the list of SeriesRecord entries and returns it from getRecords.
 */
package com.belmeria.nepalcricket.airtable;

import java.util.ArrayList;

public class SeriesRoot {
    ArrayList<SeriesRecord> records;

    public ArrayList<SeriesRecord> getRecords() {
        return records;
    }
}
