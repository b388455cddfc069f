/*
 * Record of a comment's id, message, author and creation time, with value equality over all four
 * fields. No constructor is declared, and the private fields have getters but no setters. Their
 * values are therefore set from outside through reflection, such as Gson using the created_at JSON
 * name for createdAt.
 */
package com.evnovia.tour.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import org.joda.time.DateTime;

public final class Comment {

    @SerializedName("created_at")
    private DateTime createdAt;

    private String id;

    private String message;

    private SimpleUser user;

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Comment)) {
            return false;
        }
        Comment comment = (Comment) obj;
        // Intrinsics.areEqual tolerates nulls on either side, so two comments whose fields are all
        // unset still compare equal.
        return Intrinsics.areEqual(this.id, comment.id) && Intrinsics.areEqual(this.message, comment.message) && Intrinsics.areEqual(this.user, comment.user) && Intrinsics.areEqual(this.createdAt, comment.createdAt);
    }

    public final DateTime getCreatedAt() {
        return this.createdAt;
    }

    public final String getId() {
        return this.id;
    }

    public final String getMessage() {
        return this.message;
    }

    public final SimpleUser getUser() {
        return this.user;
    }

    public int hashCode() {
        // Unlike equals, this calls hashCode on each field directly, so every field must be
        // non-null before the comment is hashed.
        return (((((this.id.hashCode() * 31) + this.message.hashCode()) * 31) + this.user.hashCode()) * 31) + this.createdAt.hashCode();
    }

    public String toString() {
        return "Comment(id=" + this.id + ", message=" + this.message + ", user=" + this.user + ", createdAt=" + this.createdAt + ")";
    }
}
