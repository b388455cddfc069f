// Stand-in for Google Play Billing (a store service: not served): there is no store here, so it
// answers unpaid; only a test's own setTestPurchaseToken call lets a purchase go through.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BillingClient {
    private static String testPurchaseToken;

    private final PurchasesUpdatedListener listener;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    /** Tests only: the next purchases succeed with this token (null: no store, unpaid again). */
    public static void setTestPurchaseToken(String token) {
        testPurchaseToken = token;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public void startConnection(BillingClientStateListener stateListener) {
        // Calls back before returning, unlike the real client, which connects to Play in the
        // background and reports later.
        stateListener.onBillingSetupFinished(testPurchaseToken == null
                ? new BillingResult(BillingResponseCode.BILLING_UNAVAILABLE, "Billing is not available on this device.")
                : new BillingResult(BillingResponseCode.OK, ""));
    }

    /**
     * Does nothing here; the real call closes the connection to Play.
     */
    public void endConnection() {
    }

    // The store offers each product asked about, with one offer named after it.
    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener responseListener) {
        if (testPurchaseToken == null) {
            responseListener.onProductDetailsResponse(new BillingResult(BillingResponseCode.BILLING_UNAVAILABLE, ""), Collections.<ProductDetails>emptyList());
            return;
        }
        List<ProductDetails> details = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.products) {
            details.add(new ProductDetails(product.productId, product.productType));
        }
        responseListener.onProductDetailsResponse(new BillingResult(BillingResponseCode.OK, ""), details);
    }

    /**
     * Shows no purchase screen and tells the listener before returning, unlike the real flow,
     * which waits for the user in Play's UI.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (testPurchaseToken == null) {
            BillingResult result = new BillingResult(BillingResponseCode.BILLING_UNAVAILABLE, "Billing is not available on this device.");
            listener.onPurchasesUpdated(result, null);
            return result;
        }
        List<Purchase> purchases = new ArrayList<>();
        for (BillingFlowParams.ProductDetailsParams item : params.productDetailsParamsList) {
            purchases.add(new Purchase(item.productDetails.getProductId(), testPurchaseToken));
        }
        BillingResult result = new BillingResult(BillingResponseCode.OK, "");
        listener.onPurchasesUpdated(result, purchases);
        return result;
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    public @interface BillingResponseCode {
        int OK = 0;
        int USER_CANCELED = 1;
        int SERVICE_UNAVAILABLE = 2;
        int BILLING_UNAVAILABLE = 3;
        int ITEM_UNAVAILABLE = 4;
        int DEVELOPER_ERROR = 5;
        int ERROR = 6;
        int ITEM_ALREADY_OWNED = 7;
    }

    public @interface ProductType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }
}
