/*
 * Sign-up reply holding a status flag and an updated flag.
 */
package com.belmeria.nepalcricket.HncApi;

public class SignUpRoot {
    private boolean status;
    private boolean updated;

    public boolean isStatus() {
        return status;
    }

    public boolean isUpdated() {
        return updated;
    }
}
