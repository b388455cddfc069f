/*
 * Static setters that store an AccountPreference and a FirebaseRemoteConfig in ShareActivity's
 * fields, one dependency per call.
 */
package share;

import com.evnovia.view.activity.ShareActivity;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import app.preference.AccountPreference;

/**
 * Sets ShareActivity's injected fields.
 */
public final class ShareActivityInjector {
    /**
     * Private, so the class can be used only through its static methods.
     */
    private ShareActivityInjector() {
    }

    public static void injectAccountPreference(ShareActivity instance, AccountPreference accountPreference) {
        instance.accountPreference = accountPreference;
    }

    public static void injectRemoteConfig(ShareActivity instance, FirebaseRemoteConfig remoteConfig) {
        instance.remoteConfig = remoteConfig;
    }
}
