package billing;

import dagger.internal.Factory;

/**
 * Gives the key the Hilt view model map files BillingViewModel under: its class name.
 */
public abstract class BillingViewModelResolver implements Factory {
    public static String resolveViewModel() {
        return "com.evnovia.tour.feature.billing.BillingViewModel";
    }
}
