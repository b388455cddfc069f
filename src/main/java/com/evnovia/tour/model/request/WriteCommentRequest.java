/*
 * Immutable request body pairing a post id with comment text; Gson writes the id as post_id and
 * the text under its field name, and both fields take part in equality and hashing.
 */
package com.evnovia.tour.model.request;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class WriteCommentRequest {
    @SerializedName("post_id")
    private final String postId;
    /**
     * With no SerializedName, Gson uses the field name, so this goes out under the key message.
     */
    private final String message;

    public WriteCommentRequest(final String postId, final String message) {
        super();
        Intrinsics.checkNotNullParameter(postId, "postId");
        // Both checks run before any assignment, so a null in either argument leaves no half-built
        // object.
        Intrinsics.checkNotNullParameter(message, "message");
        this.postId = postId;
        this.message = message;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof WriteCommentRequest)) {
            return false;
        }
        final WriteCommentRequest that = (WriteCommentRequest) other;
        if (!Intrinsics.areEqual(this.postId, that.postId)) {
            return false;
        } else if (!Intrinsics.areEqual(this.message, that.message)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = this.postId.hashCode();
        result = result * 31 + this.message.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "WriteCommentRequest(postId=" + this.postId + ", message=" + this.message + ')';
    }
}
