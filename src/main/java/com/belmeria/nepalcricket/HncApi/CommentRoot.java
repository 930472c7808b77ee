/*
 * Comment response for a post: CommentActivity appends getComments() to its list only when
 * isStatus() is true and isCreated() is false. All fields are private and are read through getters
 * only.
 */
package com.belmeria.nepalcricket.HncApi;

import java.util.ArrayList;

public class CommentRoot {
    private int cid;
    private boolean commented;
    private ArrayList<CommentData> comments;
    private boolean created;
    private boolean status;
    private int total;

    public int getCid() {
        return cid;
    }

    public ArrayList<CommentData> getComments() {
        return comments;
    }

    public int getTotal() {
        return total;
    }

    public boolean isCommented() {
        return commented;
    }

    public boolean isCreated() {
        return created;
    }

    public boolean isStatus() {
        return status;
    }
}
