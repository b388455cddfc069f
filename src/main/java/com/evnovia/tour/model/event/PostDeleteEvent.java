/*
 * Immutable holder for the id of a post, compared, hashed and printed by that id alone.
 */
package com.evnovia.tour.model.event;

import kotlin.jvm.internal.Intrinsics;

public final class PostDeleteEvent {
    private final String postId;

    public PostDeleteEvent(final String postId) {
        super();
        // Null is refused at construction, so getPostId and hashCode can treat postId as non-null.
        Intrinsics.checkNotNullParameter(postId, "postId");
        this.postId = postId;
    }

    public final String getPostId() {
        return this.postId;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof PostDeleteEvent)) {
            return false;
        }
        final PostDeleteEvent that = (PostDeleteEvent) other;
        // Intrinsics.areEqual is a null-tolerant equals, here comparing the two id strings by
        // content.
        if (!Intrinsics.areEqual(this.postId, that.postId)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.postId.hashCode();
    }

    @Override
    public String toString() {
        return "PostDeleteEvent(postId=" + this.postId + ')';
    }
}
