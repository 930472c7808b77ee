/*
 * Carries the same delivery fields as Ball plus commentary: a title, lists of pre-, main and
 * post-comment text items, untyped video and event lists, an Over object and dismissal text. It
 * repeats Ball's fields instead of inheriting from Ball, so a BallComment cannot be passed where a
 * Ball is expected, and a change to one class does not reach the other.
 */
package com.belmeria.nepalcricket.espnapi;

import java.util.ArrayList;

public class BallComment {


    public int getId() {
        return id;
    }

    public int get_uid() {
        return _uid;
    }

    public int getInningNumber() {
        return inningNumber;
    }

    public int getOverNumber() {
        return overNumber;
    }

    public int getBallNumber() {
        return ballNumber;
    }

    public double getOversUnique() {
        return oversUnique;
    }

    public double getOversActual() {
        return oversActual;
    }

    public Object getBallsUnique() {
        return ballsUnique;
    }

    public Object getBallsActual() {
        return ballsActual;
    }

    public int getTotalRuns() {
        return totalRuns;
    }

    public int getTotalInningRuns() {
        return totalInningRuns;
    }

    public int getBatsmanRuns() {
        return batsmanRuns;
    }

    public Object getDismissalType() {
        return dismissalType;
    }

    /**
     * dismissalText and dismissalType are both Object and both null until assigned, so check each
     * one's runtime type before casting.
     */
    public Object getDismissalText() {
        return dismissalText;
    }

    /**
     * events and commentVideos are lists of Object with no element type, so callers must inspect
     * each element before using it.
     */
    public ArrayList<Object> getEvents() {
        return events;
    }

    public int getNoballs() {
        return noballs;
    }

    public int getWides() {
        return wides;
    }

    public int getBatsmanPlayerId() {
        return batsmanPlayerId;
    }

    public int getBowlerPlayerId() {
        return bowlerPlayerId;
    }

    public int getByes() {
        return byes;
    }

    public boolean isFour() {
        return isFour;
    }

    public boolean isSix() {
        return isSix;
    }

    public boolean isWicket() {
        return isWicket;
    }

    public int getLegbyes() {
        return legbyes;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public Over getOver() {
        return over;
    }

    /**
     * The three comment-item lists are separate fields of separate types with the same
     * html-and-type shape. Each may be null on its own, so check every list before iterating.
     */
    public ArrayList<CommentTextItem> getCommentTextItems() {
        return commentTextItems;
    }

    public ArrayList<Object> getCommentVideos() {
        return commentVideos;
    }

    public String getTitle() {
        return title;
    }

    public ArrayList<CommentPreTextItem> getCommentPreTextItems() {
        return commentPreTextItems;
    }

    public ArrayList<CommentPostTextItem> getCommentPostTextItems() {
        return commentPostTextItems;
    }

    public ArrayList<CommentPostTextItem> commentPostTextItems;
    public ArrayList<CommentPreTextItem> commentPreTextItems;
    public String title;
    public ArrayList<Object> commentVideos;
    public ArrayList<CommentTextItem> commentTextItems;
    /**
     * over is an Over object distinct from the int overNumber, and nothing here keeps the two
     * consistent.
     */
    public Over over;
    public String timestamp;
    public Object dismissalType;
    public Object dismissalText;
    public ArrayList<Object> events;

    public int ballNumber;
    public int inningNumber;
    public int overNumber;
    public int totalRuns;
    public int totalInningRuns;
    public int batsmanRuns;
    public int bowlerPlayerId;
    public int noballs;
    public int wides;
    public int byes;
    public int batsmanPlayerId;
    public int id;
    public int _uid;
    public boolean isFour;
    public boolean isSix;
    public boolean isWicket;
    public int legbyes;
    public Object ballsUnique;
    public Object ballsActual;
    public double oversActual;
    public double oversUnique;

}
