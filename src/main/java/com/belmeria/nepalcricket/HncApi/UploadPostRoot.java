/*
 * Reply carrying a status flag and a posted flag, exposed only through getters.
 */
package com.belmeria.nepalcricket.HncApi;

public class UploadPostRoot {
    private boolean posted;
    private boolean status;

    public boolean isPosted() {
        return posted;
    }

    public boolean isStatus() {
        return status;
    }
}
