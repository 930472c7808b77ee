/*
 * Hides the form and shows the spinner before branching, so each path must restore them on
 * failure; for the password path, LoginCallback does so.
 */
package handlers;

import android.view.View;
import android.widget.EditText;

import com.belmeria.nepalcricket.R;
import com.belmeria.nepalcricket.activity.LoginActivity;

/** Login card: e-mail and password when both are typed, else Google sign-in. */
public class LoginClickListener implements View.OnClickListener {
    private final LoginActivity activity;

    public LoginClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        String email = ((EditText) activity.findViewById(R.id.email)).getText().toString().trim();
        // The password is not trimmed, so surrounding spaces are sent as typed.
        String password = ((EditText) activity.findViewById(R.id.password)).getText().toString();
        activity.loginLayout.setVisibility(View.GONE);
        activity.progressBar.setVisibility(View.VISIBLE);
        if (email.isEmpty() || password.isEmpty()) {
            // The Google result comes back to the activity under LoginActivity.REQUEST_CODE.
            activity.startActivityForResult(activity.googleSignInClient.getSignInIntent(), LoginActivity.REQUEST_CODE);
        } else {
            activity.apiClient.login(new LoginCallback(activity), email, password);
        }
    }
}
