/*
 * Holder for one Comment with no setter, with equality, hashing and text form all delegated to
 * that Comment.
 */
package com.evnovia.tour.model.response;

import com.evnovia.tour.model.Comment;

import kotlin.jvm.internal.Intrinsics;

public final class CommentResponse {
    private Comment comment;

    public final Comment getComment() {
        return this.comment;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof CommentResponse)) {
            return false;
        }
        final CommentResponse that = (CommentResponse) other;
        // Equality follows Comment.equals through areEqual, which also treats two null comments as
        // equal.
        if (!Intrinsics.areEqual(this.comment, that.comment)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Returns the Comment's own hash unchanged.
        return this.comment.hashCode();
    }

    @Override
    public String toString() {
        return "CommentResponse(comment=" + this.comment + ')';
    }
}
