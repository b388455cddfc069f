/*
 * One page of photo picker images, together with the cursor the server sends as next_cursor.
 */
package com.evnovia.tour.model.response

import com.evnovia.tour.model.UnsplashImage
import com.google.gson.annotations.SerializedName

data class UnsplashImagesResponse(
    val images: ArrayList<UnsplashImage>,
    @SerializedName("next_cursor")
    val nextCursor: String?
)
