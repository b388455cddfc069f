/*
 * Page of comments holding the list, an integer read from total_count and a cursor read from
 * next_cursor; getters expose all three, and all three feed equals, hashCode and toString.
 */
package com.evnovia.tour.model.response;

import com.google.gson.annotations.SerializedName;

import com.evnovia.tour.model.Comment;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class CommentsResponse {
    private List<Comment> comments;
    @SerializedName("total_count")
    private int totalCount;
    @SerializedName("next_cursor")
    private String nextCursor;

    public final List<Comment> getComments() {
        return this.comments;
    }

    public final String getNextCursor() {
        return this.nextCursor;
    }

    public final int getTotalCount() {
        return this.totalCount;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof CommentsResponse)) {
            return false;
        }
        final CommentsResponse that = (CommentsResponse) other;
        if (!Intrinsics.areEqual(this.comments, that.comments)) {
            return false;
        } else if (this.totalCount != that.totalCount) {
            return false;
        } else if (!Intrinsics.areEqual(this.nextCursor, that.nextCursor)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the three fields in declaration order with multiplier 31: list hash L, total 4 and
        // null cursor give (L * 31 + 4) * 31 + 0.
        int result = this.comments.hashCode();
        result = result * 31 + this.totalCount;
        result = result * 31 + (this.nextCursor == null ? 0 : this.nextCursor.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "CommentsResponse(comments=" + this.comments + ", totalCount=" + this.totalCount + ", nextCursor=" + this.nextCursor + ')';
    }
}
