/*
 * Has no error callback, only onStart and onResult with the parsed LoginRoot.
 */
package listeners;

import com.belmeria.nepalcricket.HncApi.LoginRoot;

/** Reply of the registered e-mail check. */
public interface LoginResultListener {
    void onStart();

    void onResult(LoginRoot loginRoot);
}
