/*
 * Reply to a react request; CommentActivity shows getReacts().getTotalReacts() from it as the new
 * reaction count.
 */
package com.belmeria.nepalcricket.HncApi;

public class ReactRoot {
    public String msg;
    public Reacts reacts;
    public boolean status;

    public String getMsg() {
        return msg;
    }

    public Reacts getReacts() {
        return reacts;
    }

    public boolean isStatus() {
        return status;
    }
}
