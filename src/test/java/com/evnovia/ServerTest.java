package com.evnovia;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.BeforeClass;

import stubserver.ApiStubServer;

/**
 * Base of the job tests: starts the local API server once and points the app's API base URL at it before the
 * Application (and with it the DI graph) starts.
 */
public abstract class ServerTest {
    protected static ApiStubServer server;

    @BeforeClass
    public static void startServer() {
        if (server == null) {
            server = ApiStubServer.start(0);
        }
        System.setProperty("api.base.url", server.baseUrl());
    }

    /**
     * Runs the main looper, its clock keeping pace, at least once and until the condition holds (requests and
     * renders run on other threads), for at most ~20 s; a list that changes while it is read counts as not yet.
     */
    public static void await(BooleanSupplier done) throws InterruptedException {
        boolean held = false;
        for (int i = 0; i < 400 && !held; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
            held = holds(done);
        }
        assertTrue(held);
    }

    private static boolean holds(BooleanSupplier done) {
        try {
            return done.getAsBoolean();
        } catch (IndexOutOfBoundsException listStillChanging) {
            return false;
        }
    }
}
