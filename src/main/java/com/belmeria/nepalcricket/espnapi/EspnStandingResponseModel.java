/*
 * Parsed answer of EspnCricinfoClient's standings request for one series.
 */
package com.belmeria.nepalcricket.espnapi;

/**
 * A series' standings page; content is null when the series has no points table.
 */
public class EspnStandingResponseModel {
    public Content content;
}
