/*
 * Wraps a ScoreResponse1, the payload variant whose man_of_the_match is an object, in an envelope
 * of api_version, datetime, etag, modified and status strings. Getters return each field as
 * stored.
 */
package com.belmeria.nepalcricket.apimodels;

public class ScoreResponseModel1 {
    public String api_version;
    public String datetime;
    public String etag;
    public String modified;
    public ScoreResponse1 response;
    public String status;

    public ScoreResponseModel1(){

    }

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

    public ScoreResponse1 getResponse() {
        return response;
    }

    public String getStatus() {
        return status;
    }
}
