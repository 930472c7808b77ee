/*
 * Describes one series entry: its visibility, ids, name, date, position and boundary. Every value
 * is stored as a string, so callers must parse the numeric-looking ids and positions before
 * comparing them numerically.
 */
package com.belmeria.nepalcricket.airtable;

public class SeriesField {
    String visibility,seriesId,series,competitionId,date,position,boundary;

    public String getBoundary() {
        return boundary;
    }

    public String getCompetitionId() {
        return competitionId;
    }

    public String getDate() {
        return date;
    }

    public String getPosition() {
        return position;
    }

    public String getSeries() {
        return series;
    }

    public String getSeriesId() {
        return seriesId;
    }

    public String getVisibility() {
        return visibility;
    }
}
