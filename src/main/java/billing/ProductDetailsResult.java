/*
 * Value holder that pairs a billing result with a product details list, with equality over both
 * fields.
 */
package billing;

import com.android.billingclient.api.BillingResult;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ProductDetailsResult {
    private final BillingResult billingResult;
    private final List productDetailsList;
    
    public ProductDetailsResult(BillingResult billingResult, List productDetailsList) {
        this.billingResult = billingResult;
        this.productDetailsList = productDetailsList;
    }
    
    public final List getProductDetailsList() {
        return this.productDetailsList;
    }
    
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ProductDetailsResult)) return false;
        
        ProductDetailsResult from = (ProductDetailsResult) other;
        // Both fields are compared null-safely, so two results with equal billing results and null
        // lists are equal.
        return Intrinsics.areEqual(this.billingResult, from.billingResult) && Intrinsics.areEqual(this.productDetailsList, from.productDetailsList);
    }
    
    @Override
    public int hashCode() {
        int result = this.billingResult.hashCode();
        // Uses the usual 31-multiplier combination. A null list contributes 0, matching equals for
        // null lists.
        result = 31 * result + (this.productDetailsList == null ? 0 : this.productDetailsList.hashCode());
        return result;
    }
    
    public String toString() {
        return "ProductDetailsResult(billingResult=" + this.billingResult + ", productDetailsList=" + this.productDetailsList + ")";
    }
}
