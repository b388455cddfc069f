/*
 * Immutable request body carrying one post id, serialized by Gson as post_id and compared, hashed
 * and printed by it.
 */
package com.evnovia.tour.model.request;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class PostIdRequest {
    @SerializedName("post_id")
    private final String postId;

    public PostIdRequest(final String postId) {
        super();
        // Construction fails with a NullPointerException naming postId when given null, so
        // hashCode never sees a null field.
        Intrinsics.checkNotNullParameter(postId, "postId");
        this.postId = postId;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof PostIdRequest)) {
            return false;
        }
        final PostIdRequest that = (PostIdRequest) other;
        if (!Intrinsics.areEqual(this.postId, that.postId)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Delegates to String.hashCode, so two requests for the same id hash alike.
        return this.postId.hashCode();
    }

    @Override
    public String toString() {
        return "PostIdRequest(postId=" + this.postId + ')';
    }
}
