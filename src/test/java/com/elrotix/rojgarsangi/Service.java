package com.elrotix.rojgarsangi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;
import java.util.concurrent.ThreadPoolExecutor;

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
        // The 20 second limit is wall-clock time. The looper is idled, not advanced, so the shadow
        // clock would never reach a deadline.
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            // Idling first runs what finished background tasks posted back to the main thread,
            // before the condition is checked.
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

    /** Takes the step, which starts background tasks, and waits for them without running the main looper. */
    public static void backgroundOnly(Runnable step) throws Exception {
        ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        step.run();
        long end = System.currentTimeMillis() + 20000;
        // getTaskCount counts every task ever scheduled, so this waits for all tasks submitted so
        // far. Results they post stay queued on the main looper, which is never run here.
        while (pool.getCompletedTaskCount() < pool.getTaskCount()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            Thread.sleep(20);
        }
    }

    /** Restarts the list's screen after the service gained a row: the shown list changes only on the main thread. */
    public static void reload(ActivityController<? extends Activity> screen, RecyclerView list) throws Exception {
        // The restart's reload must leave this count unchanged until the main looper runs. That
        // shows the list changes only on the main thread.
        int shown = list.getAdapter().getItemCount();
        screen.pause().stop();
        backgroundOnly(screen::restart);
        assertEquals(shown, list.getAdapter().getItemCount());
        screen.resume();
        // Exactly one more row: the caller added one row to the service before reloading.
        waitFor(() -> list.getAdapter().getItemCount() == shown + 1);
    }

    /** Opens a list's screen with the web service out of reach, and waits for the screen to say it failed. */
    public static void failsToLoad(Runnable open) throws Exception {
        // Cleared so that a toast left by an earlier step can't satisfy the wait.
        ShadowToast.reset();
        unreachable(() -> {
            open.run();
            // The match is exact, including the trailing space.
            waitFor(() -> "Some Thing Wrong Try Again ".equals(ShadowToast.getTextOfLatestToast()));
            return null;
        });
    }

    /** Takes the step with the web service out of reach, as when the network fails. */
    public static <T> T unreachable(Callable<T> step) throws Exception {
        WebService.stop();
        try {
            return step.call();
        } finally {
            // Restarted in finally, so the service is up again even when the step fails.
            WebService.start();
        }
    }
}
