/*
 * Reply holding a status flag and a message string.
 */
package com.belmeria.nepalcricket.HncApi;

public class UploadRoot {
    String message;
    boolean status;

    public String getMessage() {
        return message;
    }

    public boolean isStatus() {
        return status;
    }

}
