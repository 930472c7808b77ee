/*
 * Checks the three sign-up fields locally, then shows a progress dialog while a new HncApiClient
 * sends them, and dismisses the dialog on every reply. An updated reply moves to
 * VerificationActivity with the e-mail and type "signup" and closes this screen; any other reply
 * reports the e-mail as already registered.
 */
package handlers;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.belmeria.nepalcricket.activity.SignUpActivity;
import com.belmeria.nepalcricket.activity.VerificationActivity;
import com.belmeria.nepalcricket.miscellaneous.HncApiClient;

/** Sign-up: sends e-mail, user name and password, then the e-mailed OTP is checked on VerificationActivity. */
public class RegisterClickListener implements View.OnClickListener {
    private final SignUpActivity activity;

    public RegisterClickListener(SignUpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        String email = activity.emailField.getText().toString().trim();
        String userName = activity.userNameField.getText().toString().trim();
        // The password is kept untrimmed, while the e-mail and user name are trimmed.
        String password = activity.passwordField.getText().toString();
        if (email.isEmpty() || userName.isEmpty() || password.isEmpty()) {
            Toast.makeText(activity, "Fill all the fields", Toast.LENGTH_SHORT).show();
        } else if (password.length() < 6) {
            Toast.makeText(activity, "Password must be of 6 letters", Toast.LENGTH_SHORT).show();
        } else {
            activity.progressDialog.show();
            new HncApiClient(activity).signUp(reply -> {
                activity.progressDialog.dismiss();
                if (reply.isUpdated()) {
                    activity.startActivity(new Intent(activity, VerificationActivity.class)
                            .putExtra("email", email).putExtra("type", "signup"));
                    activity.finish();
                } else {
                    // Any reply without isUpdated is shown as a duplicate e-mail, whatever its
                    // cause.
                    Toast.makeText(activity, "Email is already registered", Toast.LENGTH_SHORT).show();
                }
            }, email, userName, password);
        }
    }
}
