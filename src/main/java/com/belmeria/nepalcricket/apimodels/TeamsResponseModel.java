/*
 * Envelope with status and metadata strings and a single Team payload. It has no getters, so read
 * the public fields.
 */
package com.belmeria.nepalcricket.apimodels;

public class TeamsResponseModel {

    public String api_version;
    public String datetime;
    public String etag;
    public String modified;
    public Team response;
    public String status;
}
