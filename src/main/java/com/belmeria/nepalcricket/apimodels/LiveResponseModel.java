/*
 * Wraps a LiveResponse in the envelope shared by this package's response models. The envelope
 * fields api_version, datetime, etag, modified and status are all String, the payload sits under
 * response, and getters return each field unchanged.
 */
package com.belmeria.nepalcricket.apimodels;

public class LiveResponseModel {
    public String api_version;
    public String datetime;
    public String etag;
    public String modified;
    public LiveResponse response;
    public String status;

    public LiveResponseModel(){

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

    public LiveResponse getResponse() {
        return response;
    }

    public String getStatus() {
        return status;
    }
}
