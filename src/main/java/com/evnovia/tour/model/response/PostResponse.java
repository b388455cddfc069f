/*
 * Holder for one Post with no setter, with equality, hashing and text form taken from that Post.
 */
package com.evnovia.tour.model.response;

import com.evnovia.tour.model.Post;

import kotlin.jvm.internal.Intrinsics;

public final class PostResponse {
    private Post post;

    public final Post getPost() {
        return this.post;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof PostResponse)) {
            return false;
        }
        final PostResponse that = (PostResponse) other;
        // Defers to Post.equals, with areEqual also counting two null posts as equal.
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
        return "PostResponse(post=" + this.post + ')';
    }
}
