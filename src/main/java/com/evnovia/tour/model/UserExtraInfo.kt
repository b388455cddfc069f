package com.evnovia.tour.model

/**
 * Counts and follow state of a profile, with missing values already replaced by 0 / false.
 */
data class UserExtraInfo(
    val postCount: Int,
    val followerCount: Int,
    val followingCount: Int,
    val isFollowing: Boolean
)
