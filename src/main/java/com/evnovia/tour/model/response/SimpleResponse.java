/*
 * Holds a success flag and optional error text; nothing in the class sets them and no getters
 * exist, so only equals, hashCode and toString read them.
 */
package com.evnovia.tour.model.response;

import kotlin.jvm.internal.Intrinsics;

public final class SimpleResponse {
    private boolean isSuccessful;
    private String errorMessage;

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SimpleResponse)) {
            return false;
        }
        final SimpleResponse that = (SimpleResponse) other;
        if (this.isSuccessful != that.isSuccessful) {
            return false;
        } else if (!Intrinsics.areEqual(this.errorMessage, that.errorMessage)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Flag as 1 or 0, times 31, plus the message hash or 0: success with no message gives 31,
        // failure with none gives 0.
        int result = this.isSuccessful ? 1 : 0;
        result *= 31;
        return result + (this.errorMessage == null ? 0 : this.errorMessage.hashCode());
    }

    @Override
    public String toString() {
        return "SimpleResponse(isSuccessful=" + this.isSuccessful + ", errorMessage=" + this.errorMessage + ')';
    }
}
