/*
 * Reply carrying a user name, an image string and a status flag, read through getters.
 */
package com.belmeria.nepalcricket.HncApi;

public class UserNameRoot {
    public String img;
    public boolean status;
    public String userName;

    public String getImg() {
        return img;
    }

    public String getUserName() {
        return userName;
    }

    public boolean isStatus() {
        return status;
    }
}
