/*
 * Wraps a ScoreResponse2, whose man_of_the_match is a String, in the same envelope of api_version,
 * datetime, etag, modified and status strings as the other response models. Getters return each
 * field unchanged.
 */
package com.belmeria.nepalcricket.apimodels;

public class ScoreResponseModel2 {
    public String api_version;
    public String datetime;
    public String etag;
    public String modified;
    public ScoreResponse2 response;
    public String status;

    public ScoreResponseModel2(){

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

    public ScoreResponse2 getResponse() {
        return response;
    }

    public String getStatus() {
        return status;
    }
}
