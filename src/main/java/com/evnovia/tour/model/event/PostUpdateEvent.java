/*
 * Immutable wrapper around one Post; its equals, hashCode and toString all delegate to that Post.
 */
package com.evnovia.tour.model.event;

import com.evnovia.tour.model.Post;

import kotlin.jvm.internal.Intrinsics;

public final class PostUpdateEvent {
    private final Post post;

    public PostUpdateEvent(final Post post) {
        super();
        // Rejecting null here keeps hashCode's direct post.hashCode() call from failing.
        Intrinsics.checkNotNullParameter(post, "post");
        this.post = post;
    }

    public final Post getPost() {
        return this.post;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof PostUpdateEvent)) {
            return false;
        }
        final PostUpdateEvent that = (PostUpdateEvent) other;
        // Equality is whatever Post.equals defines, since areEqual calls it on non-null values;
        // two events holding distinct but equal posts compare equal.
        if (!Intrinsics.areEqual(this.post, that.post)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.post.hashCode();
    }

    @Override
    public String toString() {
        return "PostUpdateEvent(post=" + this.post + ')';
    }
}
