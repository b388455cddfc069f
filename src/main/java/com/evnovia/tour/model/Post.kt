/*
 * Post model read from JSON through Gson field names and passed between screens as a Parcelable.
 * writeToParcel and CREATOR must keep the same field order, with user and image written and read
 * in place by their own methods. createdAt travels as nullable milliseconds. toggleLike builds the
 * copy that the like actions set before the server answers, and createPromo builds a placeholder
 * whose id is PROMO_ID.
 */
package com.evnovia.tour.model

import android.os.Parcel
import android.os.Parcelable
import app.content.ImageEntity
import com.google.gson.annotations.SerializedName
import org.joda.time.DateTime

/**
 * One post of the feed. A promo post (createPromo) marks the ad slot in a page.
 */
data class Post(
    val id: String,
    val user: SimpleUser,
    val image: Image,
    @SerializedName("like_count")
    val likeCount: Int,
    @SerializedName("comment_count")
    val commentCount: Int,
    @SerializedName("is_liked")
    val isLiked: Boolean,
    @SerializedName("created_at")
    val createdAt: DateTime?,
    @SerializedName("share_url")
    val shareUrl: String?,
    @SerializedName("default_calli_post_id")
    val defaultCalliPostId: String?,
    @SerializedName("category_id")
    val categoryId: String?
) : Parcelable {

    /**
     * Flips isLiked and adjusts the count by one. For example, liked with 5 likes becomes unliked
     * with 4.
     */
    fun toggleLike(): Post {
        val likesCount = if (isLiked) {
            likeCount - 1
        } else {
            likeCount + 1
        }
        return copy(
            isLiked = !isLiked,
            likeCount = likesCount
        )
    }

    /**
     * A missing createdAt becomes 0 ms, and the fifth argument is passed as null.
     */
    fun toImageEntity() = ImageEntity(id, image.imageUrl, image.width, image.height, null, createdAt?.millis ?: 0L)

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        user.writeToParcel(parcel, flags)
        image.writeToParcel(parcel, flags)
        parcel.writeInt(likeCount)
        parcel.writeInt(commentCount)
        // isLiked travels as an int with 1 for true, and any other value read back becomes false.
        parcel.writeInt(if (isLiked) 1 else 0)
        // writeValue stores a type tag with the value, so both null and a Long come back intact
        // through readValue below.
        parcel.writeValue(createdAt?.millis)
        parcel.writeString(shareUrl)
        parcel.writeString(defaultCalliPostId)
        parcel.writeString(categoryId)
    }

    companion object {
        const val PROMO_ID = "promo"

        @JvmField
        val CREATOR = object : Parcelable.Creator<Post> {
            // Reads must follow writeToParcel's order exactly. A null id read back throws at the
            // !! assertion.
            override fun createFromParcel(parcel: Parcel) = Post(
                parcel.readString()!!,
                SimpleUser.CREATOR.createFromParcel(parcel),
                Image.CREATOR.createFromParcel(parcel),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt() == 1,
                (parcel.readValue(Long::class.java.classLoader) as Long?)?.let { DateTime(it) },
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<Post>(size)
        }

        /**
         * Placeholder with an empty user, an empty image url and a 0×0 image; only its id marks it
         * as promo.
         */
        fun createPromo() = Post(PROMO_ID, SimpleUser.empty(), Image("", 0, 0), 0, 0, false, null, null, null, null)
    }
}
