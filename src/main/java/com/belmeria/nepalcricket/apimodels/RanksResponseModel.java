/*
 * Uses the envelope shared by this package's response models, with a RanksResponse under response.
 * api_version, datetime, etag, modified and status are all String and are returned as stored.
 */
package com.belmeria.nepalcricket.apimodels;

public class RanksResponseModel {
    public String api_version;
    public String datetime;
    public String etag;
    public String modified;
    public RanksResponse response;
    public String status;

    public RanksResponseModel()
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

    public RanksResponse getResponse() {
        return response;
    }

    public String getStatus() {
        return status;
    }
}
