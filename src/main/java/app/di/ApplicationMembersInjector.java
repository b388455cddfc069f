/*
 * Static helpers that assign the application's three injected fields, one dependency per method.
 * The private constructor blocks instances, and each call overwrites its field with the value
 * given, null included.
 */
package app.di;

import com.evnovia.EvnoViaApplication;

import app.account.UserRepository2;
import app.analytics.Tracker;
import app.preference.AccountPreference;

/**
 * Sets the application's injected fields.
 */
public final class ApplicationMembersInjector {
    private ApplicationMembersInjector() {
    }

    public static void injectAccountPreference(EvnoViaApplication instance, AccountPreference accountPreference) {
        instance.accountPreference = accountPreference;
    }

    public static void injectTracker(EvnoViaApplication instance, Tracker tracker) {
        instance.tracker = tracker;
    }

    public static void injectUserRepository2(EvnoViaApplication instance, UserRepository2 userRepository2) {
        instance.userRepository2 = userRepository2;
    }
}
