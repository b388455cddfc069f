/*
 * Page of BibleMessage items plus the cursor Gson reads from next_cursor; fields are only read
 * through getters and take part in equality, hashing and toString.
 */
package com.evnovia.tour.model.response;

import com.google.gson.annotations.SerializedName;

import com.evnovia.tour.model.BibleMessage;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class BibleMessagesResponse {
    /**
     * No SerializedName, so Gson fills this from the JSON key messages.
     */
    private List<BibleMessage> messages;
    @SerializedName("next_cursor")
    private String nextCursor;

    public final List<BibleMessage> getMessages() {
        return this.messages;
    }

    public final String getNextCursor() {
        return this.nextCursor;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof BibleMessagesResponse)) {
            return false;
        }
        final BibleMessagesResponse that = (BibleMessagesResponse) other;
        // Lists compare through List.equals, so the same items in the same order are equal.
        if (!Intrinsics.areEqual(this.messages, that.messages)) {
            return false;
        } else if (!Intrinsics.areEqual(this.nextCursor, that.nextCursor)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = this.messages.hashCode();
        // nextCursor may be null and then adds 0, so a list hash h with no cursor gives h * 31.
        result = result * 31 + (this.nextCursor == null ? 0 : this.nextCursor.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "BibleMessagesResponse(messages=" + this.messages + ", nextCursor=" + this.nextCursor + ')';
    }
}
