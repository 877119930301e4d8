package com.elrotix.rojgarsangi;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.AsyncTask;
import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.ThreadPoolExecutor;

import webservice.WebService;

/**
 * The app's start (README): the web service stand-in up, the launcher activity named by the system
 * property "launcher" (default jobseeker.EmployerSearch) created, loaded, drawn to
 * target/start-screen.png, and its title printed. Not a job test: run it by name (-Dtest=Start).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        Service.start();
        // The value must name an Activity subclass relative to com.elrotix.rojgarsangi. The
        // unchecked cast does not check this; setupActivity fails instead.
        String launcher = System.getProperty("launcher", "jobseeker.EmployerSearch");
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName("com.elrotix.rojgarsangi." + launcher);
        Activity activity = Robolectric.setupActivity(type);
        // loaded: the background calls answered and their answers shown
        final ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        // Waits until no task is running or queued in the pool. Their results are still waiting on
        // the main looper.
        Service.waitFor(() -> pool.getActiveCount() == 0 && pool.getQueue().isEmpty());
        // A condition that is already true just idles the main looper once more, so the last
        // tasks' results are shown before drawing.
        Service.waitFor(() -> true);
        View screen = activity.getWindow().getDecorView();
        // createBitmap throws on zero width or height, so the decor view must already be laid out,
        // as setupActivity leaves it.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File picture = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // PNG is lossless, and the quality value 100 is ignored for it.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println(launcher + " started; title: \"" + activity.getTitle() + "\"; screen: " + picture);
    }

    @After
    public void stop() {
        // Runs even when the test fails, so the service never stays up after this class.
        WebService.stop();
    }
}
