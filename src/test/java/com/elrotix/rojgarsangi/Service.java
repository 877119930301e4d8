package com.elrotix.rojgarsangi;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.concurrent.Callable;

import webservice.WebService;

/** What the tests of the app's jobs share: the web service stand-in, and waiting for its answers. */
public final class Service {

    private Service() {
    }

    public static void start() throws Exception {
        WebService.start();
    }

    /** Runs the main looper until the condition holds: the background calls answer on their own threads. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            Thread.sleep(20);
        }
    }
}
