/*
 * Image URL with pixel width and height that Gson reads (the URL from image_url) and that Android
 * Parcelable carries between components. writeToParcel writes the URL, then the width, then the
 * height. Creator.createFromParcel reads them back in that same order straight into the
 * constructor. Changing one order without the other would swap width and height or misread the
 * string.
 */
package com.evnovia.tour.model;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class Image implements Parcelable {

    /**
     * Android locates the unmarshalling factory by this public static field name, so it must stay
     * named CREATOR.
     */
    public static final Parcelable.Creator<Image> CREATOR = new Creator();

    @SerializedName("image_url")
    private final String imageUrl;
    private final int width;

    public static final class Creator implements Parcelable.Creator<Image> {
        @Override
        public final Image createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates arguments left to right, so the reads match the write order: the URL,
            // then the width, then the height. A null string read back fails the constructor's URL
            // check.
            return new Image(parcel.readString(), parcel.readInt(), parcel.readInt());
        }

        @Override
        public final Image[] newArray(int size) {
            // Returns an array of the requested size holding only nulls, for the framework to
            // fill.
            return new Image[size];
        }
    }

    public Image(String imageUrl, int width, int height) {
        Intrinsics.checkNotNullParameter(imageUrl, "imageUrl");
        this.imageUrl = imageUrl;
        this.width = width;
        this.height = height;
    }

    public int describeContents() {
        // Zero declares that the parcelled content holds no file descriptors.
        return 0;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Image)) {
            return false;
        }
        Image image = (Image) obj;
        return Intrinsics.areEqual(this.imageUrl, image.imageUrl) && this.width == image.width && this.height == image.height;
    }

    public final int getHeight() {
        return this.height;
    }

    public final String getImageUrl() {
        return this.imageUrl;
    }

    public final int getWidth() {
        return this.width;
    }

    public int hashCode() {
        // Mixes URL, width and height with multiplier 31; for example, width 100 and height 50
        // give (urlHash*31 + 100)*31 + 50.
        return (((this.imageUrl.hashCode() * 31) + this.width) * 31) + this.height;
    }

    public String toString() {
        return "Image(imageUrl=" + this.imageUrl + ", width=" + this.width + ", height=" + this.height + ")";
    }

    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.imageUrl);
        out.writeInt(this.width);
        out.writeInt(this.height);
    }

    /**
     * Declared last, but its position has no effect on parcel layout, which writeToParcel alone
     * fixes.
     */
    private final int height;
}
