package com.belmeria.nepalcricket.apimodels;

/**
 * Body of a match response of the older score API; nothing reads its fields.
 */
public class MatchResponse {
}
