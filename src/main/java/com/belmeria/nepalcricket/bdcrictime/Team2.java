/*
 * A second team shape with logo_url, name, short_name, country_iso, type and an int team_id. Its
 * field names differ from Team's, so the two cannot be used in place of each other.
 */
package com.belmeria.nepalcricket.bdcrictime;

public class Team2 {
    public String logo_url,name,short_name,country_iso,type;
    public int team_id;

    public String getCountry_iso() {
        return country_iso;
    }

    public String getLogo_url() {
        return logo_url;
    }

    public String getName() {
        return name;
    }

    public String getShort_name() {
        return short_name;
    }

    public int getTeam_id() {
        return team_id;
    }

    public String getType() {
        return type;
    }
}
