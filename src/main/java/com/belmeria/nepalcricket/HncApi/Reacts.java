/*
 * Reaction tallies for one post, keyed by postId: one count per reaction kind, plus totalReacts
 * and totalComments. CommentActivity shows totalReacts as sent, and nothing here sums the separate
 * kind counts.
 */
package com.belmeria.nepalcricket.HncApi;

public class Reacts {
    public int angry;
    public int laugh;
    public int like;
    public int love;
    public int postId;
    public int sad;
    public int totalComments;
    public int totalReacts;

    public int getAngry() {
        return angry;
    }

    public int getLaugh() {
        return laugh;
    }

    public int getLike() {
        return like;
    }

    public int getLove() {
        return love;
    }

    public int getPostId() {
        return postId;
    }

    public int getSad() {
        return sad;
    }

    public int getTotalComments() {
        return totalComments;
    }

    public int getTotalReacts() {
        return totalReacts;
    }
}
