/*
 * Page of FontTypeEntity items read by Gson from font_types, plus the cursor from next_cursor,
 * with getters for both and equality and hashing over both.
 */
package com.evnovia.tour.model.response;

import app.fontedit.FontTypeEntity;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class FontTypesResponse {
    @SerializedName("font_types")
    private List<FontTypeEntity> fontTypes;
    @SerializedName("next_cursor")
    private String nextCursor;

    public final List<FontTypeEntity> getFontTypes() {
        return this.fontTypes;
    }

    public final String getNextCursor() {
        return this.nextCursor;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof FontTypesResponse)) {
            return false;
        }
        final FontTypesResponse that = (FontTypesResponse) other;
        // Lists compare by content through List.equals, so the same entities in the same order
        // make equal responses.
        if (!Intrinsics.areEqual(this.fontTypes, that.fontTypes)) {
            return false;
        } else if (!Intrinsics.areEqual(this.nextCursor, that.nextCursor)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = this.fontTypes.hashCode();
        // A null cursor contributes 0: list hash 10 with no cursor gives 10 * 31 + 0 = 310.
        result = result * 31 + (this.nextCursor == null ? 0 : this.nextCursor.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "FontTypesResponse(fontTypes=" + this.fontTypes + ", nextCursor=" + this.nextCursor + ')';
    }
}
