/*
 * Groups the formats, groups and ranks sections of a rankings payload, each exposed by a getter
 * that returns it unchanged.
 */
package com.belmeria.nepalcricket.apimodels;

public class RanksResponse {
    public Formats formats;
    public Groups groups;
    public Ranks ranks;

    public RanksResponse()
    {

    }

    public Formats getFormats() {
        return formats;
    }

    public Groups getGroups() {
        return groups;
    }

    public Ranks getRanks() {
        return ranks;
    }
}
