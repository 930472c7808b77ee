/*
 * Uses the same envelope as the other response models in this package, with a MatchResponse under
 * response. Its status is a String, distinct from the int status codes inside payloads such as
 * Item.
 */
package com.belmeria.nepalcricket.apimodels;

public class MatchResponseModel {
    public String api_version;
    public String datetime;
    public String etag;
    public String modified;
    public MatchResponse response;
    public String status;

    public MatchResponseModel()
    {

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

    public MatchResponse getResponse() {
        return response;
    }

    public String getStatus() {
        return status;
    }
}
