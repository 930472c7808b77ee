/*
 * Hosts the sign-up form. It binds the email, user-name and password fields and the register
 * button, and prepares a blocking progress dialog. It then passes the whole activity to
 * RegisterClickListener, so the click handler can reach these public fields. Pressing back returns
 * to LoginActivity.
 */
package com.belmeria.nepalcricket.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.belmeria.nepalcricket.R;

import androidx.appcompat.app.AppCompatActivity;

import handlers.RegisterClickListener;

public class SignUpActivity extends AppCompatActivity {
    public EditText emailField, userNameField, passwordField;
    public TextView registerButton;
    public ProgressDialog progressDialog;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is set before setContentView so that the layout inflates with it.
        setTheme(R.style.Theme_BelmeriaNepalCricketNew);
        setContentView(R.layout.activity_sign_up);

        emailField = findViewById(R.id.email);
        passwordField = findViewById(R.id.password);
        userNameField = findViewById(R.id.userName);
        registerButton = findViewById(R.id.register);

        // The dialog is made not cancelable and is created here but not shown.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Signing in...");
        progressDialog.setCancelable(false);
        progressDialog.create();

        registerButton.setOnClickListener(new RegisterClickListener(this));
    }

    @Override
    public final void onBackPressed() {
        startActivity(new Intent(SignUpActivity.this, LoginActivity.class));
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_in_right);
        // Calling finish removes the sign-up screen, so it is not left beneath LoginActivity.
        finish();
    }
}
