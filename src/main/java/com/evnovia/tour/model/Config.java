/*
 * Configuration record that Gson fills from min_version, notification_last_at and post_save_days.
 * Value equality covers all three fields. No constructor or setters are declared, so the fields
 * come only from deserialization.
 */
package com.evnovia.tour.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import org.joda.time.DateTime;

public final class Config {

    @SerializedName("min_version")
    private String minVersion;

    @SerializedName("notification_last_at")
    private DateTime notificationLastAt;

    @SerializedName("post_save_days")
    private int postSaveDays;

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Config)) {
            return false;
        }
        Config config = (Config) obj;
        // The int field is compared first because it is cheapest, and the two object fields go
        // through null-tolerant areEqual.
        return this.postSaveDays == config.postSaveDays && Intrinsics.areEqual(this.minVersion, config.minVersion) && Intrinsics.areEqual(this.notificationLastAt, config.notificationLastAt);
    }

    public final String getMinVersion() {
        return this.minVersion;
    }

    public final DateTime getNotificationLastAt() {
        return this.notificationLastAt;
    }

    public final int getPostSaveDays() {
        return this.postSaveDays;
    }

    public int hashCode() {
        // minVersion is hashed directly and must be non-null, while notificationLastAt may be null
        // and then adds 0; for example, postSaveDays 7 with a null timestamp gives (7*31 +
        // minVersion hash)*31.
        int hashCode = ((this.postSaveDays * 31) + this.minVersion.hashCode()) * 31;
        DateTime notificationLastAt = this.notificationLastAt;
        return hashCode + (notificationLastAt == null ? 0 : notificationLastAt.hashCode());
    }

    public String toString() {
        return "Config(postSaveDays=" + this.postSaveDays + ", minVersion=" + this.minVersion + ", notificationLastAt=" + this.notificationLastAt + ")";
    }
}
