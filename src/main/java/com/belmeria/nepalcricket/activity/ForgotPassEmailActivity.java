/*
 * First step of password recovery: checks whether an entered email is registered. A tap on submit
 * shows a progress dialog and calls HncApiClient.checkEmail. The shared listener then dismisses
 * the dialog and, on a match, opens VerificationActivity with the email and the type "forgot";
 * otherwise it shows a toast.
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

import com.belmeria.nepalcricket.HncApi.LoginRoot;
import com.belmeria.nepalcricket.R;
import com.belmeria.nepalcricket.miscellaneous.HncApiClient;

import listeners.LoginResultListener;

public class ForgotPassEmailActivity extends AppCompatActivity {

    public CardView submitButton;
    public EditText emailField;
    public ProgressDialog progressDialog;
    public HncApiClient apiClient;
    /**
     * onStart is left empty because the click handler has already shown the dialog before the
     * request.
     */
    public final LoginResultListener loginResultListener = new LoginResultListener() {
        @Override
        public void onStart() {

        }

        @Override
        public void onResult(LoginRoot loginRoot) {
            progressDialog.dismiss();
            if (loginRoot.isMatched()) {
                Intent intent = new Intent(ForgotPassEmailActivity.this, VerificationActivity.class);
                intent.putExtra("email", emailField.getText().toString());
                intent.putExtra("type", "forgot");
                startActivity(intent);
                finish();
            } else {
                Toast.makeText(ForgotPassEmailActivity.this, "Email is not registered", Toast.LENGTH_SHORT).show();
            }
        }
    };

    @Override
    public final void onBackPressed() {
        // Back returns to LoginActivity with a slide animation, rather than to whatever screen
        // came before.
        super.onBackPressed();
        startActivity(new Intent(ForgotPassEmailActivity.this, LoginActivity.class));
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_in_right);
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_pass_email);
        submitButton = findViewById(R.id.submit);
        emailField = findViewById(R.id.email);
        progressDialog = new ProgressDialog(ForgotPassEmailActivity.this);
        progressDialog.setMessage("Verifying email");
        // The client is created once in onCreate and reused for every submit tap.
        apiClient = new HncApiClient(this);
        progressDialog.create();
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty field does nothing at all: no request, no dialog and no message.
                if (!emailField.getText().toString().equals("")) {
                    progressDialog.show();
                    String email = emailField.getText().toString();
                    apiClient.checkEmail(loginResultListener, email);

                }
            }
        });


    }
}
