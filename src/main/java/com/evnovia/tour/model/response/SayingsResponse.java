/*
 * Page of Saying items from the key sayings and a cursor from next_cursor, exposed by getters and
 * compared, hashed and printed by both fields.
 */
package com.evnovia.tour.model.response;

import com.google.gson.annotations.SerializedName;

import com.evnovia.tour.model.Saying;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class SayingsResponse {
    private List<Saying> sayings;
    @SerializedName("next_cursor")
    private String nextCursor;

    public final String getNextCursor() {
        return this.nextCursor;
    }

    public final List<Saying> getSayings() {
        return this.sayings;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SayingsResponse)) {
            return false;
        }
        final SayingsResponse that = (SayingsResponse) other;
        // Sayings are compared first through List.equals; the cursor check runs only when the
        // lists match.
        if (!Intrinsics.areEqual(this.sayings, that.sayings)) {
            return false;
        } else if (!Intrinsics.areEqual(this.nextCursor, that.nextCursor)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = this.sayings.hashCode();
        // Null cursor adds 0; with list hash 1 and cursor "b" (98) the result is 1 * 31 + 98 =
        // 129.
        result = result * 31 + (this.nextCursor == null ? 0 : this.nextCursor.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "SayingsResponse(sayings=" + this.sayings + ", nextCursor=" + this.nextCursor + ')';
    }
}
