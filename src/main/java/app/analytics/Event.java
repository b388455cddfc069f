/*
 * Carries one analytics event as a required type string and four maps, each of which may be null.
 * Equality, hashing and printing all cover the five fields.
 */
package app.analytics;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public final class Event {
    private final String eventType;

    private final Map eventProperties;

    private final Map userProperties;

    private final Map groups;

    private Map groupProperties;


    public Event(String eventType, Map eventProperties, Map userProperties, Map groups, Map groupProperties) {
        // Only eventType is checked, so any of the maps may be null.
        Intrinsics.checkNotNullParameter(eventType, "eventType");
        this.eventType = eventType;
        this.eventProperties = eventProperties;
        this.userProperties = userProperties;
        this.groups = groups;
        this.groupProperties = groupProperties;
    }
    /**
     * Compares the fields in a fixed order and returns false at the first mismatch.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof Event)) {
            return false;
        } else {
            Event that = (Event)other;
            // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so maps
            // compare by content.
            if (!Intrinsics.areEqual(this.eventType, that.eventType)) {
                return false;
            } else if (!Intrinsics.areEqual(this.eventProperties, that.eventProperties)) {
                return false;
            } else if (!Intrinsics.areEqual(this.userProperties, that.userProperties)) {
                return false;
            } else if (!Intrinsics.areEqual(this.groups, that.groups)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.groupProperties, that.groupProperties);
            }
        }
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order with multiplier 31, and a null map counts as 0.
        // For example, a type with hash h and all maps null gives h*31^4.
        int result = this.eventType.hashCode() * 31;
        Map map = this.eventProperties;
        int hash = (result + (map != null ? map.hashCode() : 0)) * 31;
        map = this.userProperties;
        hash = (hash + (map != null ? map.hashCode() : 0)) * 31;
        map = this.groups;
        hash = (hash + (map != null ? map.hashCode() : 0)) * 31;
        map = this.groupProperties;
        return hash + (map != null ? map.hashCode() : 0);
    }


    @Override
    public String toString() {
        // Each map prints through its own toString, and a null map appears as the text null.
        return "Event(eventType=" + this.eventType + ", eventProperties=" + this.eventProperties + ", userProperties=" + this.userProperties + ", groups=" + this.groups + ", groupProperties=" + this.groupProperties + ")";
    }
}
