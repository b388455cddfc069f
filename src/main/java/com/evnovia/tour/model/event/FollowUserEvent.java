/*
 * Immutable holder for the id of a user to follow, with equality, hashing and text form all taken
 * from that single id.
 */
package com.evnovia.tour.model.event;

import kotlin.jvm.internal.Intrinsics;

public final class FollowUserEvent {
    private final String followUserId;

    public FollowUserEvent(final String followUserId) {
        super();
        // A null id fails here with a NullPointerException naming followUserId, so every instance
        // has a non-null id.
        Intrinsics.checkNotNullParameter(followUserId, "followUserId");
        this.followUserId = followUserId;
    }

    public final String getFollowUserId() {
        return this.followUserId;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof FollowUserEvent)) {
            return false;
        }
        final FollowUserEvent that = (FollowUserEvent) other;
        if (!Intrinsics.areEqual(this.followUserId, that.followUserId)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Equal ids give equal hashes because the hash is the id's own String hash.
        return this.followUserId.hashCode();
    }

    @Override
    public String toString() {
        return "FollowUserEvent(followUserId=" + this.followUserId + ')';
    }
}
