/*
 * Chooses among three outcomes by isMatched and isVerified: store the user and close, send an
 * unverified account to VerificationActivity, or report wrong credentials. onFailure, the
 * interface's failure path, is reused for wrong credentials, so every unsuccessful outcome ends
 * with the form visible and the spinner hidden.
 */
package handlers;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.belmeria.nepalcricket.HncApi.LoginRoot;
import com.belmeria.nepalcricket.activity.LoginActivity;
import com.belmeria.nepalcricket.activity.VerificationActivity;

/**
 * Reply of a Google or password login: a verified user is stored as VerificationActivity stores it and the
 * login screen closes; a right password of an unverified account goes to its OTP.
 */
public class LoginCallback implements callbacks.LoginCallback {
    private final LoginActivity activity;

    public LoginCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(LoginRoot loginRoot) {
        if (loginRoot.isMatched() && loginRoot.isVerified()) {
            // apply writes to disk asynchronously but updates the in-memory preferences at once,
            // so the next screen already sees the user.
            activity.getSharedPreferences("UUID", Context.MODE_PRIVATE).edit()
                    .putString("UUID", loginRoot.data.uuid)
                    .putString("IMG", loginRoot.data.pp)
                    .putString("USERNAME", loginRoot.data.userName)
                    .putString("EMAIL", loginRoot.data.email)
                    .putBoolean("refresh", true)
                    .putBoolean("refresh1", true)
                    .apply();
            Toast.makeText(activity, "Logged in", Toast.LENGTH_SHORT).show();
            activity.finish();
        } else if (loginRoot.isMatched()) {
            // Type "login" separates this from the sign-up flow, which sends "signup" with the
            // same e-mail extra.
            activity.startActivity(new Intent(activity, VerificationActivity.class)
                    .putExtra("email", loginRoot.data.email).putExtra("type", "login"));
            activity.finish();
        } else {
            Toast.makeText(activity, "Incorrect email or password", Toast.LENGTH_SHORT).show();
            onFailure();
        }
    }

    @Override
    public void onFailure() {
        activity.loginLayout.setVisibility(View.VISIBLE);
        activity.progressBar.setVisibility(View.GONE);
    }
}
