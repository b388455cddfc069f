/*
 * A static helper writes an AccountPreference into BillingViewModel2's field. Its private
 * constructor means it is only ever used through that one method.
 */
package billing;

import com.evnovia.tour.feature.billing.BillingViewModel2;

import app.preference.AccountPreference;

/**
 * Sets the billing dialog's injected field.
 */
public final class BillingInjector {
    private BillingInjector() {
    }

    public static void injectAccountPreference(BillingViewModel2 instance, AccountPreference accountPreference) {
        instance.accountPreference = accountPreference;
    }
}
