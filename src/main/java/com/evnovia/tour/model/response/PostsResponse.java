/*
 * Page of posts held as an ArrayList, plus the cursor Gson reads from next_cursor; the getter
 * hands out the stored list, so changes made through it alter this response, and both fields feed
 * equality and hashing.
 */
package com.evnovia.tour.model.response;

import com.google.gson.annotations.SerializedName;

import com.evnovia.tour.model.Post;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class PostsResponse {
    /**
     * Declared as ArrayList rather than List, so Gson builds an ArrayList for the posts key.
     */
    private ArrayList<Post> posts;
    @SerializedName("next_cursor")
    private String nextCursor;

    public final String getNextCursor() {
        return this.nextCursor;
    }

    public final ArrayList<Post> getPosts() {
        return this.posts;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof PostsResponse)) {
            return false;
        }
        final PostsResponse that = (PostsResponse) other;
        if (!Intrinsics.areEqual(this.posts, that.posts)) {
            return false;
        } else if (!Intrinsics.areEqual(this.nextCursor, that.nextCursor)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = this.posts.hashCode();
        // A null cursor adds 0 after the list hash is multiplied by 31.
        result = result * 31 + (this.nextCursor == null ? 0 : this.nextCursor.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "PostsResponse(posts=" + this.posts + ", nextCursor=" + this.nextCursor + ')';
    }
}
