/*
 * Login screen that offers email login through LoginClickListener and Google sign-in. The Google
 * result arrives in onActivityResult, is unpacked into name, email and photo URL fields, and is
 * sent to HncApiClient.loginWithGoogle with a LoginCallback bound to this activity. Links lead to
 * password recovery and to sign-up, and each one finishes this screen.
 */
package com.belmeria.nepalcricket.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.belmeria.nepalcricket.R;
import com.belmeria.nepalcricket.miscellaneous.HncApiClient;

import handlers.LoginCallback;
import handlers.LoginClickListener;

public class LoginActivity extends AppCompatActivity {
    public static final int REQUEST_CODE = 0;
    public CardView loginButton;
    /**
     * Set only from a successful Google account read; googlePhotoUrl is empty when the account has
     * no photo.
     */
    public String googleName, googleEmail, googlePhotoUrl;
    public GoogleSignInClient googleSignInClient;
    public ProgressDialog progressDialog;
    public ProgressBar progressBar;
    public LinearLayout loginLayout;
    public HncApiClient apiClient;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Any result other than RESULT_OK, such as a cancelled picker, brings the login form back
        // and hides the progress bar; requestCode is not checked.
        if (resultCode == RESULT_OK) {
            handleSignInResult(GoogleSignIn.getSignedInAccountFromIntent(intent));
        } else {
            loginLayout.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        EditText emailField = findViewById(R.id.email);
        EditText passwordField = findViewById(R.id.password);
        TextView forgetPasswordText = findViewById(R.id.forgetPass);
        progressBar = findViewById(R.id.progressBar);
        loginLayout = findViewById(R.id.ll);
        loginButton = findViewById(R.id.login);
        TextView register = findViewById(R.id.register);
        // The user cannot cancel this dialog, so whatever shows it must also dismiss it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Logging in");
        progressDialog.setCancelable(false);
        progressDialog.create();
        apiClient = new HncApiClient(this);
        // Only the default sign-in scope plus the email address is requested.
        googleSignInClient = GoogleSignIn.getClient(this, new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().build());
        loginButton.setOnClickListener(new LoginClickListener(this));
        // Both links finish this screen; ForgotPassEmailActivity starts it again when back is
        // pressed.
        forgetPasswordText.setOnClickListener(v -> { startActivity(new Intent(this, ForgotPassEmailActivity.class)); finish(); });
        register.setOnClickListener(v -> { startActivity(new Intent(this, SignUpActivity.class)); finish(); });
    }

    private void handleSignInResult(Task<GoogleSignInAccount> completedTask) {
        try {
            // getResult throws ApiException when sign-in failed. That case, and any other failure
            // below, is only logged, and the progress bar is left as it is.
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);
            googleName = account.getDisplayName();
            googleEmail = account.getEmail();
            // Defaults to empty, so a missing photo still yields a string rather than null.
            googlePhotoUrl = "";
            if (account.getPhotoUrl() != null) {
                googlePhotoUrl = account.getPhotoUrl().toString();
            }
            apiClient.loginWithGoogle(new LoginCallback(this), googleName, googleEmail, googlePhotoUrl);
        } catch (Exception e) {
            Log.d("hnc_log", e.getLocalizedMessage());
        }
    }
}
