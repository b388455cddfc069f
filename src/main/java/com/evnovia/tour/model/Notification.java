/*
 * Immutable notification record that Gson fills from snake_case JSON fields, with its kind given
 * by NotificationType. rightImageUrl, isFollowing and followUserId may be null. The constructor
 * and copy reject null for the other seven fields. A static TITLE instance is built once when the
 * class loads and is returned by Companion.getTitle(). copy and copy$default produce changed
 * instances instead of mutating.
 */
package com.evnovia.tour.model;

import com.google.gson.annotations.SerializedName;

import kotlin.collections.CollectionsKt;

import app.util.ViewUtils;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

import java.util.List;

import org.joda.time.DateTime;

public final class Notification {

    public static final Companion Companion = new Companion(null);

    /**
     * Built once in the static block, so its timestamps record class-load time, not the time
     * getTitle is called.
     */
    private static final Notification TITLE;

    @SerializedName("created_at")
    private final DateTime createdAt;

    @SerializedName("follow_user_id")
    private final String followUserId;

    private final String id;

    @SerializedName("is_following")
    private final Boolean isFollowing;

    /**
     * The constructor stores the caller's list reference as is, so later changes to that list show
     * through this notification.
     */
    @SerializedName("left_image_urls")
    private final List<String> leftImageUrls;

    private final String message;

    @SerializedName("right_image_url")
    private final String rightImageUrl;

    @SerializedName("target_uri")
    private final String targetUri;

    private final NotificationType type;

    @SerializedName("updated_at")
    private final DateTime updatedAt;

    /**
     * Each SerializedName value is the JSON string Gson maps to the constant, for example "like"
     * to LIKE; TITLE is also the type of the static placeholder.
     */
    public enum NotificationType {

        @SerializedName("follow")
        FOLLOW,

        @SerializedName("comment")
        COMMENT,

        @SerializedName("like")
        LIKE,

        @SerializedName("notice")
        NOTICE,

        @SerializedName("title")
        TITLE;

        private static final EnumEntries<NotificationType> $ENTRIES = EnumEntriesKt.enumEntries(values());
    }

    static {
        // Builds the placeholder in constructor parameter order: empty id, TITLE type, empty
        // message, empty image list, null right image, empty target URI, null follow flag, null
        // follow user, then updatedAt and createdAt.
        StringCompanionObject companion = StringCompanionObject.INSTANCE;
        String string = ViewUtils.empty(companion);
        NotificationType notificationType = NotificationType.TITLE;
        String string2 = ViewUtils.empty(companion);
        List list = CollectionsKt.emptyList();
        String string3 = ViewUtils.empty(companion);
        // now() is called twice, so createdAt is read after updatedAt and the two can differ
        // slightly.
        DateTime updatedAt = DateTime.now();
        Intrinsics.checkNotNullExpressionValue(updatedAt, "now(...)");
        DateTime createdAt = DateTime.now();
        Intrinsics.checkNotNullExpressionValue(createdAt, "now(...)");
        TITLE = new Notification(string, notificationType, string2, list, null, string3, null, null, updatedAt, createdAt);
    }

    /**
     * Seven of the ten parameters are checked for null; rightImageUrl, isFollowing and
     * followUserId are stored even when null.
     */
    public Notification(String id, NotificationType type, String message, List<String> leftImageUrls, String rightImageUrl, String targetUri, Boolean isFollowing, String followUserId, DateTime updatedAt, DateTime createdAt) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(leftImageUrls, "leftImageUrls");
        Intrinsics.checkNotNullParameter(targetUri, "targetUri");
        Intrinsics.checkNotNullParameter(updatedAt, "updatedAt");
        Intrinsics.checkNotNullParameter(createdAt, "createdAt");
        this.id = id;
        this.type = type;
        this.message = message;
        this.leftImageUrls = leftImageUrls;
        this.rightImageUrl = rightImageUrl;
        this.targetUri = targetUri;
        this.isFollowing = isFollowing;
        this.followUserId = followUserId;
        this.updatedAt = updatedAt;
        this.createdAt = createdAt;
    }

    public static /* synthetic */ Notification copy$default(Notification notification, String str, NotificationType notificationType, String str2, List list, String str3, String str4, Boolean bool, String str5, DateTime dateTime, DateTime dateTime2, int mask, Object obj) {
        // Mask bits 1 through 512 follow parameter order from id to createdAt; for example, mask
        // 1021 (1023 minus 2) keeps every field except type.
        return notification.copy((mask & 1) != 0 ? notification.id : str, (mask & 2) != 0 ? notification.type : notificationType, (mask & 4) != 0 ? notification.message : str2, (mask & 8) != 0 ? notification.leftImageUrls : list, (mask & 16) != 0 ? notification.rightImageUrl : str3, (mask & 32) != 0 ? notification.targetUri : str4, (mask & 64) != 0 ? notification.isFollowing : bool, (mask & 128) != 0 ? notification.followUserId : str5, (mask & 256) != 0 ? notification.updatedAt : dateTime, (mask & 512) != 0 ? notification.createdAt : dateTime2);
    }

    public final Notification copy(String id, NotificationType type, String message, List<String> leftImageUrls, String rightImageUrl, String targetUri, Boolean isFollowing, String followUserId, DateTime updatedAt, DateTime createdAt) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(leftImageUrls, "leftImageUrls");
        Intrinsics.checkNotNullParameter(targetUri, "targetUri");
        Intrinsics.checkNotNullParameter(updatedAt, "updatedAt");
        Intrinsics.checkNotNullParameter(createdAt, "createdAt");
        return new Notification(id, type, message, leftImageUrls, rightImageUrl, targetUri, isFollowing, followUserId, updatedAt, createdAt);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Notification)) {
            return false;
        }
        Notification notification = (Notification) obj;
        // type is compared with == because each enum constant is a single instance; all other
        // fields use null-tolerant areEqual.
        return Intrinsics.areEqual(this.id, notification.id) && this.type == notification.type && Intrinsics.areEqual(this.message, notification.message) && Intrinsics.areEqual(this.leftImageUrls, notification.leftImageUrls) && Intrinsics.areEqual(this.rightImageUrl, notification.rightImageUrl) && Intrinsics.areEqual(this.targetUri, notification.targetUri) && Intrinsics.areEqual(this.isFollowing, notification.isFollowing) && Intrinsics.areEqual(this.followUserId, notification.followUserId) && Intrinsics.areEqual(this.updatedAt, notification.updatedAt) && Intrinsics.areEqual(this.createdAt, notification.createdAt);
    }

    public final String getFollowUserId() {
        return this.followUserId;
    }

    public final String getId() {
        return this.id;
    }

    public final List<String> getLeftImageUrls() {
        return this.leftImageUrls;
    }

    public final String getMessage() {
        return this.message;
    }

    public final String getRightImageUrl() {
        return this.rightImageUrl;
    }

    public final String getTargetUri() {
        return this.targetUri;
    }

    public final NotificationType getType() {
        return this.type;
    }

    public final DateTime getUpdatedAt() {
        return this.updatedAt;
    }

    public int hashCode() {
        // The nullable fields rightImageUrl, isFollowing and followUserId add 0 when null; the
        // remaining fields are hashed directly and rely on the constructor's non-null checks.
        int hashCode = ((((((this.id.hashCode() * 31) + this.type.hashCode()) * 31) + this.message.hashCode()) * 31) + this.leftImageUrls.hashCode()) * 31;
        String str = this.rightImageUrl;
        int iHashCode = (((hashCode + (str == null ? 0 : str.hashCode())) * 31) + this.targetUri.hashCode()) * 31;
        Boolean bool = this.isFollowing;
        int iHashCode2 = (iHashCode + (bool == null ? 0 : bool.hashCode())) * 31;
        String str2 = this.followUserId;
        return ((((iHashCode2 + (str2 != null ? str2.hashCode() : 0)) * 31) + this.updatedAt.hashCode()) * 31) + this.createdAt.hashCode();
    }

    /**
     * Returns a boxed Boolean that may be null, so callers unboxing it must handle the null case.
     */
    public final Boolean isFollowing() {
        return this.isFollowing;
    }

    public String toString() {
        return "Notification(id=" + this.id + ", type=" + this.type + ", message=" + this.message + ", leftImageUrls=" + this.leftImageUrls + ", rightImageUrl=" + this.rightImageUrl + ", targetUri=" + this.targetUri + ", isFollowing=" + this.isFollowing + ", followUserId=" + this.followUserId + ", updatedAt=" + this.updatedAt + ", createdAt=" + this.createdAt + ")";
    }

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Returns the same shared instance on every call, so identity comparison against it also
         * works.
         */
        public final Notification getTitle() {
            return Notification.TITLE;
        }
    }
}
