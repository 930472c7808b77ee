/*
 * One post's details; the class is Serializable so that CommentActivity can receive it as an
 * intent extra under the key "intent" and fill its views from it.
 */
package com.belmeria.nepalcricket.HncApi;

import java.io.Serializable;

public class PostData implements Serializable {
    private int comments;
    private String date;
    /**
     * CommentActivity treats only the exact text "true" as an attached image, and builds that
     * image's path from userId and postId.
     */
    private String imageUrl;
    private int likes;
    private String postData;
    private int postId;
    private String postedBy;
    private int userId;
    private String userImg;

    public int getComments() {
        return comments;
    }

    public String getDate() {
        return date;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getLikes() {
        return likes;
    }

    public String getPostData() {
        return postData;
    }

    public int getPostId() {
        return postId;
    }

    public String getPostedBy() {
        return postedBy;
    }

    public int getUserId() {
        return userId;
    }

    public String getUserImg() {
        return userImg;
    }

}
