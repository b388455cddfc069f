package com.evnovia.tour.model

import com.google.gson.annotations.SerializedName
import org.joda.time.DateTime

/**
 * The signed-in device user as the server returns it. userKey goes out as the user-key header.
 */
data class User(
    val id: String,
    val nickname: String?,
    val name: String?,
    val bio: String?,
    @SerializedName("profile_image_url")
    val profileImageUrl: String?,
    @SerializedName("user_key")
    val userKey: String?,
    val email: String?,
    @SerializedName("default_image_url")
    val defaultImageUrl: String?,
    @SerializedName("is_push_on")
    val isPushOn: Boolean,
    @SerializedName("is_christian_on")
    val isChristianOn: Boolean,
    @SerializedName("created_at")
    val createdAt: DateTime?
) {
    fun toSimpleUser() = SimpleUser(id, nickname, name, bio, profileImageUrl)
}
