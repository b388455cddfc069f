/*
 * Static helper that assigns the given account preferences to the messaging service's field; it
 * does no checks.
 */
package app.di;

import com.evnovia.MyFirebaseMessagingService;

import app.preference.AccountPreference;

/**
 * Sets the messaging service's injected field.
 */
public final class MessagingServiceInjector {
    /**
     * Private, so the class cannot be instantiated.
     */
    private MessagingServiceInjector() {
    }

    public static void injectAccountPreference(MyFirebaseMessagingService instance, AccountPreference accountPreference) {
        instance.accountPreference = accountPreference;
    }
}
