/*
 * Subscription state read by Gson: an active flag from is_active, a Joda DateTime from expiry_time
 * and a SubscriptionType from type, each exposed by a getter and all three used in equality and
 * hashing.
 */
package com.evnovia.tour.model.response;

import com.google.gson.annotations.SerializedName;

import com.evnovia.tour.model.SubscriptionType;

import kotlin.jvm.internal.Intrinsics;

import org.joda.time.DateTime;

public final class SubscriptionResponse {
    @SerializedName("is_active")
    private boolean isActive;
    @SerializedName("expiry_time")
    private DateTime expiryTime;
    private SubscriptionType type;

    public final DateTime getExpiryTime() {
        return this.expiryTime;
    }

    public final SubscriptionType getType() {
        return this.type;
    }

    public final boolean isActive() {
        return this.isActive;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SubscriptionResponse)) {
            return false;
        }

        final SubscriptionResponse that = (SubscriptionResponse) other;
        if (this.isActive != that.isActive) {
            return false;
        } else if (!Intrinsics.areEqual(this.expiryTime, that.expiryTime)) {
            return false;
        } else if (this.type != that.type) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Builds (flag * 31 + expiry hash) * 31 + type hash, with flag 1 or 0; active with expiry
        // hash 5 and type hash 2 gives (31 + 5) * 31 + 2 = 1118.
        int result = this.isActive ? 1 : 0;
        result *= 31;
        result += this.expiryTime.hashCode();
        result *= 31;
        return result + this.type.hashCode();
    }

    @Override
    public String toString() {
        return "SubscriptionResponse(isActive=" + this.isActive + ", expiryTime=" + this.expiryTime + ", type=" + this.type + ')';
    }
}
