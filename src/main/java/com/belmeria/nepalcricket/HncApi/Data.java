/*
 * Groups a post's PostData with a Reacted entry and the Reacts counts, and exposes the
 * package-private fields through getters.
 */
package com.belmeria.nepalcricket.HncApi;

public class Data {
    PostData postData;
    Reacted reacted;
    Reacts reacts;


    public PostData getPostData() {
        return postData;
    }

    public Reacted getReacted() {
        return reacted;
    }

    public Reacts getReacts() {
        return reacts;
    }
}
