/*
 * Shows a splash screen and starts crash reporting, then after one second opens either the guide
 * or the loading screen. It finishes itself so the splash screen does not stay behind the next
 * screen.
 */
package com.evnovia.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;

import com.crashlytics.android.Crashlytics;
import com.evnovia.R;

import io.fabric.sdk.android.Fabric;
import io.fabric.sdk.android.Kit;

import kotlin.jvm.internal.Intrinsics;

public final class SplashActivity extends Activity {
    private final boolean isFirstRun() {
        // Reads "isFirst5" with "no" as the default, so this counts as a first run both when the
        // key was never written and when it holds "no". Any other stored value sends the user to
        // LoadActivity.
        return Intrinsics.areEqual(PreferenceManager.getDefaultSharedPreferences(this).getString("isFirst5", "no"), "no");
    }

    public static final boolean access$isFirstRun(SplashActivity activity) {
        return activity.isFirstRun();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.splash_activity);
        // Crash reporting is registered before the delayed switch is posted.
        Fabric.with(this, (Kit) new Crashlytics());
        // After a short delay, open the guide on first run, otherwise the loading screen
        new Handler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                // Each branch finishes this activity right after starting the next one.
                if (SplashActivity.access$isFirstRun(SplashActivity.this)) {
                    SplashActivity.this.startActivity(new Intent(SplashActivity.this, GuideActivity.class));
                    SplashActivity.this.finish();
                } else {
                    SplashActivity.this.startActivity(new Intent(SplashActivity.this, LoadActivity.class));
                    SplashActivity.this.finish();
                }
            }
        }, 1000L);
    }
}
