/*
 * Response with a single flag read by Gson from is_active and no getter; only equals, hashCode and
 * toString read it.
 */
package com.evnovia.tour.model.response;

import com.google.gson.annotations.SerializedName;

public final class BillingResponse {
    /**
     * Left false when the key is absent, as Gson keeps field defaults.
     */
    @SerializedName("is_active")
    private boolean isActive;

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof BillingResponse)) {
            return false;
        }
        final BillingResponse that = (BillingResponse) other;
        if (this.isActive != that.isActive) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // True gives 1 and false 0, so the hash matches equals on the flag.
        return this.isActive ? 1 : 0;
    }

    @Override
    public String toString() {
        return "BillingResponse(isActive=" + this.isActive + ')';
    }
}
