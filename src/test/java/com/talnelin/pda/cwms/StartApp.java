/*
 * Runs one JUnit test that starts the stub server, then drives the app's screens in order:
 * welcome, login and home. Each next activity is built from the intent the previous screen
 * recorded with Robolectric. show prints each screen's texts and saves a PNG of it. Steps must run
 * in this order, since each startNext call consumes the intent recorded by the step before it.
 */
package com.talnelin.pda.cwms;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.talnelin.pda.cwms.ui.activity.LoginActivity;
import com.talnelin.pda.cwms.ui.activity.WelcomeActivity;
import com.talnelin.pda.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

/**
 * The start command (see README): runs the app under Robolectric as Android would, with the stand-in server, from the
 * launcher through the login (account admin / 123456) to the main screen, and prints what each screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        StubServer server = AppTestSupport.startServer();
        try {
            Activity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
            show("launch", welcome);
            // Runs main-looper work that falls due within the next second, so the welcome screen
            // can record its start intent; without one, startNext gets a null intent and throws
            // NullPointerException.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            Activity login = startNext();
            show("login", login);
            AppTestSupport.logIn((LoginActivity) login, "admin");
            Activity home = startNext();
            // The home screen gets two more seconds of main-looper time before it is printed, so
            // work it posts after creation shows up in the output.
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
            show("main", home);
        } finally {
            server.stop();
        }
    }

    /** Starts the activity that the previous screen asked for. */
    @SuppressWarnings("unchecked")
    private static Activity startNext() throws ClassNotFoundException {
        // Robolectric only records the intent of a started activity and does not launch it; taking
        // the intent here removes it from the queue, and the activity is then built with that same
        // intent.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void show(String name, Activity activity) {
        // Pending main-thread tasks run first, so the printed texts and the image include updates
        // the screen posted.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        System.out.println("=== " + name + " screen (" + activity.getClass().getSimpleName() + ") ===");
        for (String text : ScreenText.of(activity)) System.out.println("  " + text);
        try {
            View root = activity.getWindow().getDecorView();
            // A window that has not been laid out can measure 0 by 0, and Bitmap.createBitmap
            // rejects a zero size, so each side is at least one pixel.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File file = new File("target/screens/" + name + ".png");
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("  (screenshot: " + file + ")");
        } catch (Throwable t) {
            System.out.println("  (no screenshot: " + t + ")");
        }
    }
}
