// Stand-in for Google Play services' SMS Retriever (play-services-auth-api-phone): the device's Play
// services are a host program that cannot run here. It carries the constants the app's receiver reads;
// the SMS itself is delivered by broadcasting SMS_RETRIEVED_ACTION, as Play services would.
package com.google.android.gms.auth.api.phone;

import android.content.Context;

public final class SmsRetriever {

    public static final String SMS_RETRIEVED_ACTION = "com.google.android.gms.auth.api.phone.SMS_RETRIEVED";
    public static final String EXTRA_SMS_MESSAGE = "com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE";
    public static final String EXTRA_STATUS = "com.google.android.gms.auth.api.phone.EXTRA_STATUS";

    private SmsRetriever() {
    }

    /**
     * The context is ignored here, unlike Play services' client.
     */
    public static SmsRetrieverClient getClient(Context context) {
        return new SmsRetrieverClient();
    }
}
