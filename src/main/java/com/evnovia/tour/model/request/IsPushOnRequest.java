/*
 * Immutable request body with one boolean, serialized by Gson under is_push_on; equality and
 * hashing use only that value.
 */
package com.evnovia.tour.model.request;

import com.google.gson.annotations.SerializedName;

public final class IsPushOnRequest {
    @SerializedName("is_push_on")
    private final boolean isPushOn;

    public IsPushOnRequest(final boolean isPushOn) {
        super();
        this.isPushOn = isPushOn;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof IsPushOnRequest)) {
            return false;
        }
        final IsPushOnRequest that = (IsPushOnRequest) other;
        // Plain primitive comparison; there is no null case to handle.
        if (this.isPushOn != that.isPushOn) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // True hashes to 1 and false to 0, matching equals on the single flag.
        return this.isPushOn ? 1 : 0;
    }

    @Override
    public String toString() {
        return "IsPushOnRequest(isPushOn=" + this.isPushOn + ')';
    }
}
