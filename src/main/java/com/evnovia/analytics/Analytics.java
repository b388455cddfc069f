package com.evnovia.analytics;

import android.content.Context;
import android.util.Log;

// Screen and click events. No analytics service is served, so events go to the log.
public final class Analytics {
    private Analytics() {
    }

    public static void logEvent(Context context, String name) {
        Log.i("Analytics", name);
    }
}
