package com.solvivo.shopping.support;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.solvivo.shopping.server.StandInServer;

import java.util.function.BooleanSupplier;

/** Starts the backend stand-in on a free port with a fresh state and points the app at it. */
public final class TestServer {
    private TestServer() {}

    public static StandInServer start() throws Exception {
        StandInServer server = new StandInServer("stubs/server/seed.json").start(0);
        System.setProperty("shopping.baseUrl", server.baseUrl());
        return server;
    }

    /** Runs the main looper until the condition holds (real HTTP and timers run on other threads). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 400; i++) {
            if (condition.getAsBoolean()) return;
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        throw new AssertionError("condition not reached");
    }
}
