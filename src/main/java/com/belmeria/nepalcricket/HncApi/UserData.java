/*
 * Plain user record with public email, pp, userName and uuid fields and no getters.
 */
package com.belmeria.nepalcricket.HncApi;

public class UserData {
    public String email;
    public String pp;
    public String userName;
    public String uuid;

}
