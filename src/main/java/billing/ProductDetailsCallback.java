/*
 * Receives a billing result with its product details list.
 */
package billing;

import com.android.billingclient.api.BillingResult;

import java.util.List;

public interface ProductDetailsCallback {
    void onProductDetailsResponse(BillingResult result, List data);
}
