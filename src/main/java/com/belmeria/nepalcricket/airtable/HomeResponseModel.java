/*
 * Wraps a list of HomeRecord entries, which getRecords returns as is.
 */
package com.belmeria.nepalcricket.airtable;

import java.util.ArrayList;

public class HomeResponseModel {

    public ArrayList<HomeRecord> records;

    public ArrayList<HomeRecord> getRecords() {
        return records;
    }

}
