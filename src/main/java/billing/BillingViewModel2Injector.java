package billing;

import com.evnovia.tour.feature.billing.BillingViewModel2;

/**
 * Implemented by the fragment component; the Hilt base of the billing suggestion dialog calls it
 * once to inject.
 */
public interface BillingViewModel2Injector {
    void injectBillingViewModel2(BillingViewModel2 billingViewModel2);
}
