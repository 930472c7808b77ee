/*
 * Wraps a StatResponse body with the reply's version, timestamp, etag, modified and status
 * strings. The response field is declared after its getter, which makes no difference in Java.
 */
package com.belmeria.nepalcricket.bdcrictime;

/**
 * Same envelope as RankingResponseModel, but response holds a StatResponse.
 */
public class StatResponseModel {
    public String api_version,datetime,etag,modified,status;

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

    public StatResponse getResponse() {
        return response;
    }

    public String getStatus() {
        return status;
    }

    public StatResponse response;
}
