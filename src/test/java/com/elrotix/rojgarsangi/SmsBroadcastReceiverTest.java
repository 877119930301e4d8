/*
 * Drives SmsBroadcastReceiver as the platform would. The receiver is registered for the SMS
 * Retriever action on the Robolectric application, and a broadcast carries a Status and the
 * message text. The listener given to the receiver writes what it hears into this test's fields,
 * which the assertions then read.
 */
package com.elrotix.rojgarsangi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;


import com.elrotix.rojgarsangi.implement.OtpReceivedInterface;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SmsBroadcastReceiverTest {

    /**
     * JUnit makes a new instance for each test, so these start as null and false every time.
     */
    private String otp;
    private boolean timedOut;

    private void broadcast(Status status, String message) {
        Context context = RuntimeEnvironment.getApplication();
        SmsBroadcastReceiver receiver = new SmsBroadcastReceiver();
        receiver.setOnOtpListeners(new OtpReceivedInterface() {
            @Override
            public void onOtpReceived(String code) {
                otp = code;
            }

            @Override
            public void onOtpTimeout() {
                timedOut = true;
            }
        });
        context.registerReceiver(receiver, new IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION));
        context.sendBroadcast(new Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
                .putExtra(SmsRetriever.EXTRA_STATUS, status)
                .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, message));
        // Broadcasts reach receivers through the main looper; without draining it the fields would
        // still be unset when asserted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void retrievedSmsPutsItsCodeIntoTheListener() {
        // The listener gets the six digits that follow the leading marker, so "482913" here.
        broadcast(new Status(CommonStatusCodes.SUCCESS), "<#> 482913 is your Rojgar Sangi OTP. Do not share it. FA+9qCX9VSu");
        assertEquals("482913", otp);
    }

    @Test
    public void timeoutReachesOnOtpTimeout() {
        // A TIMEOUT status with no message goes to onOtpTimeout and never sets a code.
        broadcast(new Status(CommonStatusCodes.TIMEOUT), null);
        assertTrue(timedOut);
        assertEquals(null, otp);
    }
}
