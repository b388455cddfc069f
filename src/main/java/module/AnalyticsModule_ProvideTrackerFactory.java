package module;

import android.content.Context;

import app.analytics.Tracker;

import dagger.internal.Preconditions;

/**
 * Calls ApplicationModule.provideTracker for the component; a null result is an error.
 */
public final class AnalyticsModule_ProvideTrackerFactory {
    private AnalyticsModule_ProvideTrackerFactory() {
    }

    public static Tracker provideTracker(ApplicationModule instance, Context context) {
        return Preconditions.checkNotNullFromProvides(instance.provideTracker(context));
    }
}
