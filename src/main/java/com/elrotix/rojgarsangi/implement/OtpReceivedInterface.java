package com.elrotix.rojgarsangi.implement;

/**
 * Callback for OTP reception; exactly one method fires per wait, either the code or a timeout.
 */
public interface OtpReceivedInterface {
    /**
     * Invoked when the OTP is received.
     * @param otp the message
     */
    void onOtpReceived(String otp);

    /**
     * Invoked when waiting for the OTP times out
     */
    void onOtpTimeout();
}
