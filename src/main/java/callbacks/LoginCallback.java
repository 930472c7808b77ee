/*
 * Both methods must be implemented; onFailure carries no detail, while onResponse gets the parsed
 * LoginRoot.
 */
package callbacks;

import com.belmeria.nepalcricket.HncApi.LoginRoot;

/** Reply of a login, OTP check or OTP resend of the community API. */
public interface LoginCallback {
    void onResponse(LoginRoot loginRoot);

    void onFailure();
}
