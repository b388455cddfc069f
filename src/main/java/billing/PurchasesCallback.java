/*
 * Receives a billing result with its list of purchases.
 */
package billing;

import com.android.billingclient.api.BillingResult;

import java.util.List;

public interface PurchasesCallback {
    void onPurchasesResponse(BillingResult result, List data);
}
