package com.renvovia.ekhidmat;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import stubs.server.StubServer;

/** Starts the stub server and waits for Retrofit callbacks on the main looper. */
public final class TestSupport {
    private TestSupport() {
    }

    public static void startServer() {
        try {
            StubServer.start();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper until the condition holds, for at most 20 s. */
    public static void until(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
