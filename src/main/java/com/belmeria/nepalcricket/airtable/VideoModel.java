/*
 * Holds one video's thumbnail, title, link, publish-date text and publish time in milliseconds,
 * which are set through the constructor or the setters. The static comparator orders videos by
 * ytMilli, newest first.
 */
package com.belmeria.nepalcricket.airtable;

import java.util.Comparator;

public class VideoModel {
    String ytTitle;
    String ytPubD;
    String thumbnail;
    Long ytMilli;
    String ytLink;

    public VideoModel() {
    }
    /**
     * The arguments go thumbnail, title, link, publish date, millis, which is not the field
     * declaration order, so positional calls must follow this signature.
     */
    public VideoModel(String thumbnail, String ytTitle, String ytLink,String ytPubD, Long ytMilli) {
        this.thumbnail = thumbnail;
        this.ytTitle = ytTitle;
        this.ytPubD = ytPubD;
        this.ytMilli = ytMilli;
        this.ytLink = ytLink;
    }
    public String getThumbnail() {
        return thumbnail;
    }

    public String getYtLink() {
        return ytLink;
    }

    public Long getYtMilli() {
        return ytMilli;
    }

    public String getYtPubD() {
        return ytPubD;
    }

    public String getYtTitle() {
        return ytTitle;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setYtLink(String ytLink) {
        this.ytLink = ytLink;
    }

    public void setYtMilli(Long ytMilli) {
        this.ytMilli = ytMilli;
    }

    public void setYtPubD(String ytPubD) {
        this.ytPubD = ytPubD;
    }

    public void setYtTitle(String ytTitle) {
        this.ytTitle = ytTitle;
    }
    /**
     * Compares o2 against o1 to sort in descending order: millis 100 and 300 sort as 300, then
     * 100. A null ytMilli on either item throws a NullPointerException.
     */
    public static Comparator<VideoModel> comparator = new Comparator<VideoModel>() {
        @Override
        public int compare(VideoModel o1, VideoModel o2) {
            return (o2.getYtMilli().compareTo(o1.getYtMilli()));
        }

    };
}
