/*
 * Outer envelope of a ranking reply: version, timestamp, etag, modified and status strings around
 * the RankingResponse body that carries the Ranks.
 */
package com.belmeria.nepalcricket.bdcrictime;

public class RankingResponseModel {
    public String api_version,datetime,etag,modified,status;
    public RankingResponse response;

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

    public RankingResponse getResponse() {
        return response;
    }

    public String getStatus() {
        return status;
    }
}
