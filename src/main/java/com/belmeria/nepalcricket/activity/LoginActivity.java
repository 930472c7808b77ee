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

import androidx.cardview.widget.CardView;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.ads.u7_2;
import com.belmeria.nepalcricket.R;
import com.belmeria.nepalcricket.miscellaneous.HncApiClient;

import h.g_2;

import handlers.LoginCallback;
import handlers.LoginClickListener;

import k4.m_2;

import o5.l_2;
import o5.z_2;

public class LoginActivity extends g_2 {
    public static final int REQUEST_CODE = 0;
    public final androidx.activity.result.d_2 signInLauncher;
    public CardView loginButton;
    public String googleName, googleEmail, googlePhotoUrl;
    public j4.a_2 googleSignInClient;
    public ProgressDialog progressDialog;
    public ProgressBar progressBar;
    public LinearLayout loginLayout;
    public HncApiClient apiClient;

    public LoginActivity() {
        signInLauncher = p(new androidx.activity.result.b_2() {
            @Override
            public final void a(Object o) {
                androidx.activity.result.a_2 result = (androidx.activity.result.a_2) o;
                if (result.r == RESULT_OK) {
                    // Rebuild the Google sign-in result from the returned intent
                    Intent intent = result.s;
                    j4.b_2 signInResult;
                    s4.a_2 signInState = m_2.a;
                    if (intent == null) {
                        signInResult = new j4.b_2(null, Status.y);
                    } else {
                        Status status = intent.getParcelableExtra("googleSignInStatus");
                        GoogleSignInAccount account = intent.getParcelableExtra("googleSignInAccount");
                        if (account == null) {
                            if (status == null) {
                                status = Status.y;
                            }
                            signInResult = new j4.b_2(null, status);
                        } else {
                            signInResult = new j4.b_2(account, Status.w);
                        }
                    }

                    Status status = signInResult.r;
                    GoogleSignInAccount signedInAccount;

                    z_2 completedTask;

                    if (!status.M() || (signedInAccount = signInResult.s) == null) {
                        n4.a_2 e = u7_2.d(status);
                        completedTask = new z_2();
                        completedTask.q(e);
                    } else {
                        completedTask = l_2.d(signedInAccount);
                    }


                    handleSignInResult(completedTask);

                } else {
                    loginLayout.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);

                }
            }
        }, new f.c_2());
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
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Logging in");
        progressDialog.setCancelable(false);
        progressDialog.create();
        apiClient = new HncApiClient(this);
        loginButton.setOnClickListener(new LoginClickListener(this));
    }

    private void handleSignInResult(z_2 completedTask) {
        try {
            GoogleSignInAccount account = (GoogleSignInAccount) completedTask.k(n4.a_2.class);
            googleName = account.v;
            googleEmail = account.u;
            googlePhotoUrl = "";
            if (account.w != null) {
                googlePhotoUrl = account.w.toString();
            }
            String.valueOf(System.currentTimeMillis());
            apiClient.loginWithGoogle(new LoginCallback(this), googleName, googleEmail, googlePhotoUrl);
        } catch (Exception e) {
            Log.d("hnc_log", e.getLocalizedMessage());
        }
    }
}
