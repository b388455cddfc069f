/*
 * Response holding one integer read by Gson from max_verse; it is compared and hashed by that
 * number.
 */
package com.evnovia.tour.model.response;

import com.google.gson.annotations.SerializedName;

public final class BibleMaxVerseResponse {
    @SerializedName("max_verse")
    private int maxVerse;

    public final int getMaxVerse() {
        return this.maxVerse;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof BibleMaxVerseResponse)) {
            return false;
        }
        final BibleMaxVerseResponse that = (BibleMaxVerseResponse) other;
        if (this.maxVerse != that.maxVerse) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The int is its own hash, so a max verse of 31 hashes to 31.
        return this.maxVerse;
    }

    @Override
    public String toString() {
        return "BibleMaxVerseResponse(maxVerse=" + this.maxVerse + ')';
    }
}
