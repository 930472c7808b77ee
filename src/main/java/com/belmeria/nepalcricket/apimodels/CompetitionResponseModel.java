/*
 * Wraps a CompetitionModel page together with api_version, datetime, modified, etag and status,
 * all plain strings, and returns each value unchanged. It has the same shape as
 * CommentaryResponseModel apart from its response type.
 */
package com.belmeria.nepalcricket.apimodels;

public class CompetitionResponseModel {
    public String api_version, datetime, modified;
    public String etag, status;
    public CompetitionModel response;

    public String getApi_version() {
        return api_version;
    }

    public String getDatetime() {
        return datetime;
    }

    public CompetitionModel getResponse() {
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
