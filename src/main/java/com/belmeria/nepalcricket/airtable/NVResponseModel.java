/*
 * Wraps a list of NVRecord entries, which getRecords returns as is.
 */
package com.belmeria.nepalcricket.airtable;

import java.util.ArrayList;

public class NVResponseModel {

    public ArrayList<NVRecord> records;

    public ArrayList<NVRecord> getRecords() {
        return records;
    }

}
