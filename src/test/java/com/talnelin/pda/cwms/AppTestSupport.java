package com.talnelin.pda.cwms;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.talnelin.pda.stubserver.StubServer;

import java.util.function.BooleanSupplier;

/** Runs the stand-in server for a test and points the app's server setting at it. */
public final class AppTestSupport {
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

    /** Lets the main looper and the network threads run until the condition holds (at most 10 s). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not reached in 10 s");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
