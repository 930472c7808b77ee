/*
 * One comment entry inside CommentRoot's list, holding its text, ids, time string and a total
 * count; the fields are public and the getters return them as they are.
 */
package com.belmeria.nepalcricket.HncApi;

public class CommentData {
    public String comment;
    public int commentId;
    public String commentatorId;
    public String time;
    public int total;

    public String getComment() {
        return comment;
    }

    public int getCommentId() {
        return commentId;
    }

    public String getCommentatorId() {
        return commentatorId;
    }

    public String getTime() {
        return time;
    }

    public int getTotal() {
        return total;
    }
}
