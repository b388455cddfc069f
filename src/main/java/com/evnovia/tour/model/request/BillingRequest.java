/*
 * Immutable request body pairing a product id with a purchase token; Gson writes them under the
 * snake_case keys given by SerializedName, and both fields drive equality and hashing.
 */
package com.evnovia.tour.model.request;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class BillingRequest {
    @SerializedName("product_id")
    private final String productId;
    @SerializedName("purchase_token")
    private final String purchaseToken;

    /**
     * Both arguments are null-checked before assignment, so a body built here never carries a null
     * field.
     */
    public BillingRequest(final String productId, final String purchaseToken) {
        super();
        Intrinsics.checkNotNullParameter(productId, "productId");
        Intrinsics.checkNotNullParameter(purchaseToken, "purchaseToken");
        this.productId = productId;
        this.purchaseToken = purchaseToken;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof BillingRequest)) {
            return false;
        }
        final BillingRequest that = (BillingRequest) other;
        if (!Intrinsics.areEqual(this.productId, that.productId)) {
            return false;
        } else if (!Intrinsics.areEqual(this.purchaseToken, that.purchaseToken)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the two string hashes with multiplier 31: productId "a" (97) and token "b" (98)
        // give 97 * 31 + 98 = 3105; swapping them gives 98 * 31 + 97 = 3135, so order matters.
        int result = this.productId.hashCode();
        result = result * 31 + this.purchaseToken.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "BillingRequest(productId=" + this.productId + ", purchaseToken=" + this.purchaseToken + ')';
    }
}
