package com.belmeria.nepalcricket.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.belmeria.nepalcricket.R;

import h.g_2;

import xb.e0_2;

public class CreatePasswordActivity extends g_2 {
    public EditText passwordField;
    public CardView submitButton;
    public ProgressDialog progressDialog;

    @Override
    public final void onBackPressed() {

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
        getIntent().getStringExtra("email");
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!passwordField.getText().toString().equals("")) {
                    if (passwordField.getText().toString().length() >= 6) {
                        progressDialog.show();
                        passwordField.getText().toString();

                        new e0_2.b_2().b("https://cricket-api.example/api/").a(yb.a_2.c()).c();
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
