/*
 * Wraps a CommentaryResponse together with api_version, datetime, modified, etag and status, all
 * plain strings. Getters return each value unchanged and do no parsing of dates or status.
 */
package com.belmeria.nepalcricket.apimodels;

public class CommentaryResponseModel {

    public String api_version, datetime, modified;
    public String etag, status;
    public CommentaryResponse response;

    public String getApi_version() {
        return api_version;
    }

    public String getDatetime() {
        return datetime;
    }

    public CommentaryResponse getResponse() {
        return response;
    }

    public String getEtag() {
        return etag;
    }

    public String getModified() {
        return modified;
    }

    public String getStatus() {
        return status;
    }
}
