package com.evnovia.tour.model.response

import com.google.gson.annotations.SerializedName

/**
 * Only the sections asked for in includes are filled; the others stay null.
 */
data class UserExtraInfoResponse(
    @SerializedName("post_count")
    val postCount: Int?,
    @SerializedName("follower_count")
    val followerCount: Int?,
    @SerializedName("following_count")
    val followingCount: Int?,
    @SerializedName("is_following")
    val isFollowing: Boolean?
)
