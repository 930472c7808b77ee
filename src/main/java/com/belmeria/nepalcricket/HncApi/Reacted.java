/*
 * The reacting user's id and an int reaction type.
 */
package com.belmeria.nepalcricket.HncApi;

public class Reacted {
    String reactorId;
    int type;

    public String getReactorId() {
        return reactorId;
    }

    public int getType() {
        return type;
    }
}
