/*
 * Holds one page of CompetitionItem entries, with total_pages as an int and total_items as a
 * string. Each getter returns its value as is.
 */
package com.belmeria.nepalcricket.apimodels;

import java.util.ArrayList;

public class CompetitionModel {
    public String total_items;
    public int total_pages;
    public ArrayList<CompetitionItem> items;

    public String getTotal_items() {
        return total_items;
    }

    public int getTotal_pages() {
        return total_pages;
    }

    public ArrayList<CompetitionItem> getItems() {
        return items;
    }
}
