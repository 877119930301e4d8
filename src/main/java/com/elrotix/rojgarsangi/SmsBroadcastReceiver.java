/*
 * Receives the SMS Retriever broadcast and passes its outcome to the OtpReceivedInterface given to
 * setOnOtpListeners. A successful retrieval hands the first run of 4 to 8 digits in the message to
 * onOtpReceived, and a timeout calls onOtpTimeout. Broadcasts that arrive before a listener is set
 * are dropped, so the listener has to be set first.
 */
package com.elrotix.rojgarsangi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.elrotix.rojgarsangi.implement.OtpReceivedInterface;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Receives SmsRetriever's SMS_RETRIEVED_ACTION: on success hands the OTP digits of the message
 * to the listener, on timeout tells it so.
 */
public class SmsBroadcastReceiver extends BroadcastReceiver {

    /**
     * Unanchored and greedy: in "Your code 123456 expires" it matches 123456, a 9-digit run yields
     * its first 8 digits, and a 3-digit run is skipped.
     */
    private static final Pattern OTP_DIGITS = Pattern.compile("\\d{4,8}");
    private OtpReceivedInterface otpReceiveInterface;

    public void setOnOtpListeners(OtpReceivedInterface otpReceiveInterface) {
        this.otpReceiveInterface = otpReceiveInterface;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction()) || otpReceiveInterface == null) {
            return;
        }
        Bundle extras = intent.getExtras();
        Status status = (Status) extras.get(SmsRetriever.EXTRA_STATUS);
        // Any status other than SUCCESS or TIMEOUT matches neither case and is ignored.
        switch (status.getStatusCode()) {
            case CommonStatusCodes.SUCCESS:
                String message = extras.getString(SmsRetriever.EXTRA_SMS_MESSAGE);
                Matcher matcher = OTP_DIGITS.matcher(message);
                // A message with no such run sends nothing to the listener.
                if (matcher.find()) {
                    otpReceiveInterface.onOtpReceived(matcher.group());
                }
                break;
            case CommonStatusCodes.TIMEOUT:
                otpReceiveInterface.onOtpTimeout();
                break;
        }
    }
}
