/*
 * Envelope for a standings response with the same status and metadata strings as
 * SquadResponseModel, but with a StandingResponse payload. No field is validated, so each may be
 * null.
 */
package com.belmeria.nepalcricket.apimodels;

public class StandingResponseModel {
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

    public StandingResponse getResponse() {
        return response;
    }

    public String getStatus() {
        return status;
    }

    public String datetime;
    public String etag;
    public String modified;
    public StandingResponse response;
    public String status;
}
