/*
 * Wraps four OTP calls of HncApiClient's Api, each queued through HncApiClient.enqueue; the reply
 * goes to the LoginCallback's onResponse and any failure to its onFailure, with the failure
 * message dropped.
 */
package com.belmeria.nepalcricket.miscellaneous;

import callbacks.LoginCallback;

/** Checks and resends the e-mailed OTPs of sign-up and password reset (community API, see HncApiClient). */
public class OtpService {
    /**
     * One Api instance is fetched when the service is made and shared by all four calls.
     */
    private final HncApiClient.Api api = HncApiClient.api();

    public void verifyOtp(LoginCallback callback, String email, String otp) {
        HncApiClient.enqueue(api.verifyOtp(email, otp), callback::onResponse, message -> callback.onFailure());
    }

    public void verifyForgotPasswordOtp(LoginCallback callback, String email, String otp) {
        HncApiClient.enqueue(api.verifyForgotPasswordOtp(email, otp), callback::onResponse, message -> callback.onFailure());
    }

    public void resendOtp(LoginCallback callback, String email) {
        HncApiClient.enqueue(api.resendOtp(email), callback::onResponse, message -> callback.onFailure());
    }

    public void resendForgotPasswordOtp(LoginCallback callback, String email) {
        HncApiClient.enqueue(api.resendForgotPasswordOtp(email), callback::onResponse, message -> callback.onFailure());
    }
}
