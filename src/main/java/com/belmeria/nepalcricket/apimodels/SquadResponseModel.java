/*
 * Top-level envelope for a squad response: status and metadata strings (api_version, datetime,
 * etag, modified) wrapped around a SquadResponse payload. Every field is public and stays null
 * until assigned.
 */
package com.belmeria.nepalcricket.apimodels;

public class SquadResponseModel {

    public String api_version;

    public String getApi_version() {
        return api_version;
    }

    public String getDatetime() {
        return datetime;
    }

    public String getEtag() {
        return etag;
    }

    public String getModified() {
        return modified;
    }

    public SquadResponse getResponse() {
        return response;
    }

    public String getStatus() {
        return status;
    }

    public String datetime;
    public String etag;
    public String modified;
    /**
     * A chained call such as getResponse().getTeama() throws NullPointerException while this field
     * is null, so check it first.
     */
    public SquadResponse response;
    public String status;
}
