package com.evnovia;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import java.util.ArrayList;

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

    /** The view showing the string resource's text, as a person finds it on the screen. */
    public static View withText(View root, int text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, root.getContext().getString(text), View.FIND_VIEWS_WITH_TEXT);
        return found.get(0);
    }

    private static boolean holds(BooleanSupplier done) {
        try {
            return done.getAsBoolean();
        } catch (IndexOutOfBoundsException listStillChanging) {
            return false;
        }
    }
}
