package billing;

import com.evnovia.tour.feature.billing.BillingActivity;

/**
 * Implemented by the activity component; the Hilt base of BillingActivity calls it once to inject.
 */
public interface BillingActivityInjector {
    void injectBillingActivity(BillingActivity activity);
}
