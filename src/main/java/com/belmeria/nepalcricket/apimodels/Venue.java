/*
 * Describes a venue by name, location, timezone and venue_id, all Strings. Because venue_id is
 * text, compare it with equals, not ==.
 */
package com.belmeria.nepalcricket.apimodels;

public class Venue {

    public String getLocation() {
        return location;
    }

    public String getName() {
        return name;
    }

    public String getTimezone() {
        return timezone;
    }

    public String getVenue_id() {
        return venue_id;
    }

    public String location;
    public String name;
    public String timezone;
    public String venue_id;
}
