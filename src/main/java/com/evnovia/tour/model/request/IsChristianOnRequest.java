/*
 * Immutable request body holding one boolean flag, serialized by Gson as is_christian_on and
 * compared by that flag.
 */
package com.evnovia.tour.model.request;

import com.google.gson.annotations.SerializedName;

public final class IsChristianOnRequest {
    @SerializedName("is_christian_on")
    private final boolean isChristianOn;

    /**
     * No null check is needed since a primitive boolean cannot be null.
     */
    public IsChristianOnRequest(final boolean isChristianOn) {
        super();
        this.isChristianOn = isChristianOn;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof IsChristianOnRequest)) {
            return false;
        }
        final IsChristianOnRequest that = (IsChristianOnRequest) other;
        if (this.isChristianOn != that.isChristianOn) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Maps true to 1 and false to 0, so the hash agrees with equals and only two hash values
        // exist.
        return this.isChristianOn ? 1 : 0;
    }

    @Override
    public String toString() {
        return "IsChristianOnRequest(isChristianOn=" + this.isChristianOn + ')';
    }
}
