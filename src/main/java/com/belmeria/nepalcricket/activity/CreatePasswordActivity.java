/*
 * Final step of password recovery: takes a new password for the email given by the launching
 * intent and sends it through HncApiClient.newPassword. A successful update opens LoginActivity
 * and closes this screen. Back navigation returns to the email step instead of the previous
 * screen.
 */
package com.belmeria.nepalcricket.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.belmeria.nepalcricket.R;
import com.belmeria.nepalcricket.miscellaneous.HncApiClient;

public class CreatePasswordActivity extends AppCompatActivity {
    public EditText passwordField;
    public CardView submitButton;
    public ProgressDialog progressDialog;

    @Override
    public final void onBackPressed() {

        // Back always goes to ForgotPassEmailActivity with a slide animation and finishes this
        // activity, whatever screen opened it.
        Intent intent = new Intent(this, ForgotPassEmailActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_in_right);
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_password);
        submitButton = findViewById(R.id.submit);
        passwordField = findViewById(R.id.password);
        progressDialog = new ProgressDialog(CreatePasswordActivity.this);
        progressDialog.setMessage("Verifying email");
        progressDialog.create();
        String email = getIntent().getStringExtra("email");
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The checks run in order: empty input shows one toast and fewer than 6 characters
                // shows another, so "abc12" is rejected and "abc123" is sent.
                if (!passwordField.getText().toString().equals("")) {
                    if (passwordField.getText().toString().length() >= 6) {
                        progressDialog.show();
                        new HncApiClient(CreatePasswordActivity.this).newPassword(reply -> {
                            // The dialog is dismissed on every reply; when updated is false, the
                            // user stays on this screen with no message.
                            progressDialog.dismiss();
                            if (reply.isUpdated()) {
                                startActivity(new Intent(CreatePasswordActivity.this, LoginActivity.class));
                                finish();
                            }
                        }, email, passwordField.getText().toString());
                    } else {
                        Toast.makeText(CreatePasswordActivity.this, "Password must be of 6 letters", Toast.LENGTH_SHORT).show();
                    }

                } else {
                    Toast.makeText(CreatePasswordActivity.this, "Enter password to continue", Toast.LENGTH_SHORT).show();
                }


            }
        });

    }
}
