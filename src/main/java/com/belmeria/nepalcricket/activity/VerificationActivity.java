/*
 * Runs the screen where the user types a six-digit OTP sent to an email address, either to reset a
 * password (type "forgot") or to verify an account. Once six characters are typed into the pin
 * view, the code goes to OtpService, which reports back through verifyCallback. A 60-second
 * CountDownTimer started in onCreate controls canResend, which gates the resend link, and
 * resendCallback restarts that timer. The "type" extra must be non-null because verificationType
 * is dereferenced with equals throughout.
 */
package com.belmeria.nepalcricket.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import callbacks.LoginCallback;

import com.chaos.view.PinView;
import com.belmeria.nepalcricket.HncApi.LoginRoot;
import com.belmeria.nepalcricket.R;
import com.belmeria.nepalcricket.miscellaneous.OtpService;

public class VerificationActivity extends AppCompatActivity {
    public PinView pinView;
    public OtpService otpService;

    public String email;
    /**
     * Starts false, so resend taps do nothing until the first countdown reaches onFinish.
     */
    public boolean canResend;
    public CountDownTimer resendTimer;
    /**
     * The label counts ticks here, not millisUntilFinished: each tick subtracts one (60 becomes 59
     * on the first tick), and onFinish resets it to 60 for the next run.
     */
    public int secondsLeft = 60;
    public String verificationType;
    public TextView resendView;
    public final VerifyOtpCallback verifyCallback = new VerifyOtpCallback();
    public final ResendOtpCallback resendCallback = new ResendOtpCallback();

    private class VerifyOtpCallback implements LoginCallback {
        @Override
        public void onResponse(LoginRoot loginRoot) {
            // Only a verified result moves on; otherwise a toast is shown and the user can edit
            // the pin to retry.
            if (loginRoot.isVerified()) {
                // Cancelling stops onTick and onFinish from touching resendView after the activity
                // leaves.
                if (resendTimer != null)
                    resendTimer.cancel();

                if (verificationType.equals("forgot"))
                {
                    // The email is forwarded so the password-creation step knows which account it
                    // is resetting.
                    startActivity(new Intent(VerificationActivity.this, CreatePasswordActivity.class).putExtra("email", email));
                    finish();
                }
                else
                {
                    // The four account fields go to the same "UUID" preferences file under the
                    // keys UUID, IMG, USERNAME and EMAIL, each through its own asynchronous apply.
                    getSharedPreferences("UUID", MODE_PRIVATE)
                            .edit()
                            .putString("UUID", loginRoot.data.uuid)
                            .apply();

                    getSharedPreferences("UUID", MODE_PRIVATE)
                            .edit()
                            .putString("IMG", loginRoot.data.pp)
                            .apply();

                    getSharedPreferences("UUID", MODE_PRIVATE)
                            .edit()
                            .putString("USERNAME", loginRoot.data.userName)
                            .apply();
                    getSharedPreferences("UUID", MODE_PRIVATE)
                            .edit()
                            .putString("EMAIL", loginRoot.data.email)
                            .apply();
                    Toast.makeText(VerificationActivity.this, "Successfully Verified", Toast.LENGTH_SHORT).show();
                    // The refresh flags and finish() run 1500 ms later on the looper of the thread
                    // that created this Handler, so the success toast appears first.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            getSharedPreferences("UUID", MODE_PRIVATE)
                                    .edit()
                                    .putBoolean("refresh", true)
                                    .apply();

                            getSharedPreferences("UUID", MODE_PRIVATE)
                                    .edit()
                                    .putBoolean("refresh1", true)
                                    .apply();
                            finish();
                        }
                    }, 1500);
                }
            }
            else
            {
                Toast.makeText(VerificationActivity.this, "Incorrect otp!", Toast.LENGTH_SHORT).show();
            }
        }

        /**
         * Failed requests are ignored, with no message to the user.
         */
        @Override
        public void onFailure() {
        }
    }

    private class ResendOtpCallback implements LoginCallback {
        @Override
        public void onResponse(LoginRoot loginRoot) {
            // Only a matched response restarts the countdown; secondsLeft is already back at 60
            // from onFinish, so the label continues from 59.
            if (loginRoot.matched) {
                try {
                    //Start countdown timer
                    canResend = false;
                    resendView.setText("Resend otp in 60 seconds");
                    resendView.setTextColor(getResources().getColor(R.color.tabSelected));
                    // The same timer object is restarted rather than replaced, so any cancel in
                    // this class still reaches it.
                    resendTimer.start();
                }
                catch (Exception e) {
                    // Any exception here is only printed, and canResend may already be false.
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onFailure() {
        }
    }

    @Override
    public void onBackPressed() {
        // After onCreate resendTimer is always set, so this branch runs; super.onBackPressed is
        // never called, and the activity ends through finish().
        if (resendTimer != null) {
            resendTimer.cancel();
            Intent intent;
            // Any type other than "forgot" or "signup" returns to the login screen.
            if (verificationType.equals("forgot"))
            {
                intent = new Intent(VerificationActivity.this, ForgotPassEmailActivity.class);
            }
            else if (verificationType.equals("signup"))
            {
                intent = new Intent(VerificationActivity.this, SignUpActivity.class);
            }
            else
            {
                intent = new Intent(VerificationActivity.this, LoginActivity.class);
            }
            startActivity(intent);
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_in_right);
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verification);
        otpService = new OtpService();

        pinView = findViewById(R.id.pinView);
        email = getIntent().getStringExtra("email");
        verificationType = getIntent().getStringExtra("type");
        resendView = findViewById(R.id.resend);

        pinView.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Forces the keyboard open so the user can type immediately into the focused pin view.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
        pinView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The request fires each time the text becomes exactly six characters long, so
                // deleting a digit and retyping it sends a new verification.
                if (s.toString().length() == 6) {
                    imm.hideSoftInputFromWindow(pinView.getWindowToken(), 0);

                    if (verificationType.equals("forgot"))
                    {
                        otpService.verifyForgotPasswordOtp(verifyCallback, email, s.toString());
                    }
                    else
                    {
                        otpService.verifyOtp(verifyCallback, email, s.toString());
                    }
                    Log.d("devtag", "OTP entered");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // The timer runs for 60000 ms with a tick every 1000 ms, and it starts as soon as the
        // screen is created.
        resendTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                secondsLeft = secondsLeft - 1;
                resendView.setText("Resend OTP in " + secondsLeft + " seconds");
            }

            @Override
            public void onFinish() {
                secondsLeft = 60;
                canResend = true;
                resendView.setText("Resend OTP");
                resendView.setTextColor(getResources().getColor(R.color.whiteLight));
            }
        }.start();

        resendView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps during a countdown are ignored; the type chooses between the
                // forgot-password and account resend calls.
                if (canResend)
                {
                    //Resend Otp
                    if (verificationType.equals("forgot"))
                    {
                        otpService.resendForgotPasswordOtp(resendCallback, email);
                    }
                    else
                    {
                        otpService.resendOtp(resendCallback, email);
                    }
                }
            }
        });
    }
}
