/*
 * Top-level series response that pairs a status string with the list of Data entries delivered to
 * SeriesListener.onFetch.
 */
package com.belmeria.nepalcricket.GenzaiApiModel;

import java.util.ArrayList;

public class SeriesRoot {
    public ArrayList<Data> data;
    public String status;

    public ArrayList<Data> getData() {
        return data;
    }

    public String getStatus() {
        return status;
    }
}
