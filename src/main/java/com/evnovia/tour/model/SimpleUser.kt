package com.evnovia.tour.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The public part of a user, as posts, comments and user lists carry it.
 */
data class SimpleUser(
    val id: String,
    val nickname: String?,
    val name: String?,
    val bio: String?,
    @SerializedName("profile_image_url")
    val profileImageUrl: String?
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(nickname)
        parcel.writeString(name)
        parcel.writeString(bio)
        parcel.writeString(profileImageUrl)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SimpleUser> {
            override fun createFromParcel(parcel: Parcel) =
                SimpleUser(parcel.readString()!!, parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString())

            override fun newArray(size: Int) = arrayOfNulls<SimpleUser>(size)
        }

        // Stands for "no user yet": an empty id and no names.
        fun empty() = SimpleUser("", null, null, null, null)
    }
}
