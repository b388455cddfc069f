/*
 * Immutable value pairing a post id with a comment count; both fields feed equals, hashCode and
 * toString, so instances with the same id and count are interchangeable as map keys or set
 * members.
 */
package com.evnovia.tour.model.event;

import kotlin.jvm.internal.Intrinsics;

public final class CommentsCountUpdateEvent {
    private final String postId;
    private final int commentsCount;

    public CommentsCountUpdateEvent(final String postId, final int commentsCount) {
        super();
        // A null postId fails here with a NullPointerException naming the parameter, which is what
        // lets hashCode call postId.hashCode() without a null check.
        Intrinsics.checkNotNullParameter(postId, "postId");
        this.postId = postId;
        this.commentsCount = commentsCount;
    }

    public final int getCommentsCount() {
        return this.commentsCount;
    }

    public final String getPostId() {
        return this.postId;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof CommentsCountUpdateEvent)) {
            return false;
        }
        final CommentsCountUpdateEvent that = (CommentsCountUpdateEvent) other;
        if (!Intrinsics.areEqual(this.postId, that.postId)) {
            return false;
        } else if (this.commentsCount != that.commentsCount) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds both fields with multiplier 31: postId "a" (hash 97) and count 5 give 97 * 31 + 5
        // = 3012.
        int result = this.postId.hashCode();
        result = result * 31 + this.commentsCount;
        return result;
    }

    @Override
    public String toString() {
        return "CommentsCountUpdateEvent(postId=" + this.postId + ", commentsCount=" + this.commentsCount + ')';
    }
}
