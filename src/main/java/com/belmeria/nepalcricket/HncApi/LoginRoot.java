/*
 * Login or email-check response: ForgotPassEmailActivity moves on to verification only when
 * isMatched() is true, and data carries the user's UserData.
 */
package com.belmeria.nepalcricket.HncApi;

public class LoginRoot {
    public UserData data;
    public boolean matched;
    public boolean status;
    public boolean verified;

    public UserData getData() {
        return data;
    }

    public boolean isMatched() {
        return matched;
    }

    public boolean isStatus() {
        return status;
    }

    public boolean isVerified() {
        return verified;
    }

}
