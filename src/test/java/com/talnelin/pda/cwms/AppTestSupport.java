package com.talnelin.pda.cwms;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.talnelin.pda.cwms.ui.activity.LoginActivity;
import com.talnelin.pda.cwms.ui.activity.MainActivity;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import com.talnelin.pda.stubserver.Store;
import com.talnelin.pda.stubserver.StubServer;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Runs the stand-in server for a test and points the app's server setting at it. */
public final class AppTestSupport {
    private static final List<ActivityController<MainActivity>> MAIN_SCREENS = new ArrayList<>();

    private AppTestSupport() {}

    public static StubServer startServer() {
        StubServer server = new StubServer();
        try {
            System.setProperty("cwms.server.url", server.start(0));
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        return server;
    }

    /** JUnit rule: the stand-in server for one test, with the app's server and voice settings pointed at it. */
    public static final class Server extends ExternalResource {
        private StubServer server;

        @Override
        protected void before() {
            // One test JVM stands for many app processes: the crash library's handler (it ends the process) is
            // installed only by the test of the crash screen.
            Thread.setDefaultUncaughtExceptionHandler(null);
            server = startServer();
            System.setProperty("cwms.voice.url", server.baseUrl());
        }

        @Override
        protected void after() {
            closeMainScreens();
            System.clearProperty("cwms.voice.url");
            server.stop();
        }

        public Store store() {
            return server.store();
        }

        public String baseUrl() {
            return server.baseUrl();
        }
    }

    /** Types the seeded user's account and password (123456) into the login screen, taps login and waits till it closes. */
    public static void logIn(LoginActivity login, String account) {
        ((EditText) login.findViewById(R.id.edit_account)).setText(account);
        ((EditText) login.findViewById(R.id.edit_password)).setText("123456");
        login.findViewById(R.id.bt_login).performClick();
        waitFor(login::isFinishing);
    }

    /**
     * Logs in through the login screen as the given seeded user, closes that screen as the system does, and opens the
     * main screen (closed after the test, so that its polling stops).
     */
    public static MainActivity openMain(String account) {
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        logIn(login.get(), account);
        Intent next = shadowOf(login.get()).getNextStartedActivity();
        login.pause().stop().destroy();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, next).setup();
        MAIN_SCREENS.add(controller);
        MainActivity main = controller.get();
        waitFor(() -> findText(main.getWindow().getDecorView(), "出库作业") != null);
        return main;
    }

    /** A scan as the main screen's broadcast receiver gets it with no scanner driver for the model. */
    public static void scan(String code) {
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("com.wdt.action").putExtra("data", code));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Closes the main screens that openMain opened in this test, as the system does when the app ends. */
    private static void closeMainScreens() {
        List<ActivityController<MainActivity>> open = new ArrayList<>(MAIN_SCREENS);
        MAIN_SCREENS.clear();
        for (ActivityController<MainActivity> main : open) {
            if (!main.get().isDestroyed()) main.pause().stop().destroy();
        }
    }

    /** Turns the latest wheel sheet that many rows down (a tap below its centre) and confirms it. */
    public static void pickInWheel(int steps) {
        android.app.Dialog sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        View wheel = sheet.findViewById(R.id.wheel);
        if (steps > 0) {
            wheel.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
            wheel.layout(0, 0, 400, wheel.getMeasuredHeight());
            float y = wheel.getHeight() / 2f + steps * wheel.getHeight() / 7f;
            long t = android.os.SystemClock.uptimeMillis();
            wheel.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 200, y, 0));
            wheel.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, 200, y, 0));
            for (int i = 0; i < 20; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
                wheel.computeScroll();
            }
        }
        sheet.findViewById(R.id.tv_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the home menu item (or any shown view) with this text. */
    public static void tap(View root, String text) {
        View view = findText(root, text);
        if (view == null) throw new AssertionError("no view shows " + text);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screen now shown in the main screen's navigation host. */
    public static Fragment currentScreen(MainActivity main) {
        Fragment host = main.getSupportFragmentManager().findFragmentById(R.id.host_fragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    public static View findText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Waits for a toast showing this text (ToastUtils shows it in its own view), then forgets the toasts. */
    public static void waitForToast(String text) {
        waitFor(() -> {
            android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
            return toast != null && (text.equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
                    || toast.getView() != null && findText(toast.getView(), text) != null);
        });
        org.robolectric.shadows.ShadowToast.reset();
    }

    /** Waits until a shown dialog (not only the latest: a loading dialog may open after it) holds this text, and returns it. */
    public static android.app.Dialog shownDialogWith(String text) {
        waitFor(() -> org.robolectric.shadows.ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing() && ScreenText.of(d).contains(text)));
        return org.robolectric.shadows.ShadowDialog.getShownDialogs().stream().filter(d -> d.isShowing() && ScreenText.of(d).contains(text)).findFirst().get();
    }

    /** Lets the main looper (its clock moving with real time) and the network threads run until the condition holds (at most 30 s). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            RuntimeException notYet = null; // e.g. a row or field that has not come yet
            try {
                if (condition.getAsBoolean()) return;
            } catch (RuntimeException e) {
                notYet = e;
            }
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not reached in 30 s", notYet);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
