package com.evnovia.tour.model

import com.google.gson.annotations.SerializedName

/**
 * One photo of the photo picker. empty() marks the ad cell.
 */
data class UnsplashImage(
    val id: String,
    @SerializedName("image_url")
    val imageUrl: String,
    val width: Int,
    val height: Int,
    @SerializedName("category_key")
    val categoryKey: String?
) {
    companion object {
        fun empty() = UnsplashImage("", "", 0, 0, null)
    }
}
