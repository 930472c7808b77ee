/*
 * Describes a team with a numeric tid and string titles, abbreviation, sex, type, country and
 * image urls. Team2 is a different shape: its id is team_id, and it uses name and short_name
 * instead of title and abbr.
 */
package com.belmeria.nepalcricket.bdcrictime;

public class Team {
    public String thumb_url,title,alt_name,sex,type,logo_url,abbr,country;
    public int tid;

    public String getAbbr() {
        return abbr;
    }

    public String getAlt_name() {
        return alt_name;
    }

    public String getCountry() {
        return country;
    }

    public String getLogo_url() {
        return logo_url;
    }

    public String getSex() {
        return sex;
    }

    public String getThumb_url() {
        return thumb_url;
    }

    public int getTid() {
        return tid;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }
}
