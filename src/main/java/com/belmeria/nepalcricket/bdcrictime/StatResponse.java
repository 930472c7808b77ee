/*
 * Body of a statistics reply: the available stat-type groups, teams and format names, the current
 * format, one page of Stat rows, and paging totals. total_pages and total_items are ints, so they
 * read as 0 when absent.
 */
package com.belmeria.nepalcricket.bdcrictime;

import java.util.ArrayList;

public class StatResponse {
    public ArrayList<StatType> stat_types;
    public ArrayList<Team> teams;
    public ArrayList<String> formats;
    public ArrayList<Stat> stats;
    public String format;
    public int total_pages,total_items;

    public int getTotal_items() {
        return total_items;
    }

    public int getTotal_pages() {
        return total_pages;
    }

    public String getFormat() {
        return format;
    }

    public ArrayList<String> getFormats() {
        return formats;
    }

    public ArrayList<StatType> getStat_types() {
        return stat_types;
    }

    public ArrayList<Stat> getStats() {
        return stats;
    }

    public ArrayList<Team> getTeams() {
        return teams;
    }
}
