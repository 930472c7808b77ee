/*
 * A bean with an empty constructor and a setter per field, so a database read can create and fill
 * it by name. Every field stays null until its setter runs.
 */
package com.belmeria.nepalcricket.Model;

/**
 * One child of the database node "Schedule". webLink may be empty: the row then opens nothing.
 */
public class ScheduleModel {
    String title;
    String date;
    String venue;
    String webLink;

    public ScheduleModel() {
    }

    public String getTitle() {
        return title;
    }

    public String getDate() {
        return date;
    }

    public String getVenue() {
        return venue;
    }

    public String getWebLink() {
        return webLink;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setVenue(String venue) {
        this.venue = venue;
    }

    public void setWebLink(String webLink) {
        this.webLink = webLink;
    }
}
