/*
 * Page holding Notification items and the cursor Gson reads from next_cursor; both have getters
 * and both feed equals, hashCode and toString.
 */
package com.evnovia.tour.model.response;

import com.google.gson.annotations.SerializedName;

import com.evnovia.tour.model.Notification;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class NotificationsResponse {
    /**
     * Without SerializedName this list is read from the JSON key notifications.
     */
    private List<Notification> notifications;
    @SerializedName("next_cursor")
    private String nextCursor;

    public final String getNextCursor() {
        return this.nextCursor;
    }

    public final List<Notification> getNotifications() {
        return this.notifications;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof NotificationsResponse)) {
            return false;
        }
        final NotificationsResponse that = (NotificationsResponse) other;
        // The list is compared first; the cursor is checked only when the lists match.
        if (!Intrinsics.areEqual(this.notifications, that.notifications)) {
            return false;
        } else if (!Intrinsics.areEqual(this.nextCursor, that.nextCursor)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = this.notifications.hashCode();
        // A null cursor adds 0, otherwise its String hash; list hash 2 with cursor "a" gives 2 *
        // 31 + 97 = 159.
        result = result * 31 + (this.nextCursor == null ? 0 : this.nextCursor.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "NotificationsResponse(notifications=" + this.notifications + ", nextCursor=" + this.nextCursor + ')';
    }
}
