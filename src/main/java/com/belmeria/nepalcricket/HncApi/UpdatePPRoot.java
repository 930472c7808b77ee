/*
 * Reply holding a status flag and an updated flag, both read through getters.
 */
package com.belmeria.nepalcricket.HncApi;

public class UpdatePPRoot {
    private boolean status;
    private boolean updated;

    public boolean isStatus() {
        return status;
    }

    public boolean isUpdated() {
        return updated;
    }
}
