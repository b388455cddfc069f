/*
 * Response holding a list of Category and an optional text Gson reads from alert_text; both fields
 * are exposed by getters and both drive equality and hashing.
 */
package com.evnovia.tour.model.response;

import com.google.gson.annotations.SerializedName;

import com.evnovia.tour.model.Category;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class CategoriesResponse {
    /**
     * No SerializedName, so Gson reads this list from the key categories.
     */
    private List<Category> categories;
    @SerializedName("alert_text")
    private String alertText;

    public final String getAlertText() {
        return this.alertText;
    }

    public final List<Category> getCategories() {
        return this.categories;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof CategoriesResponse)) {
            return false;
        }
        final CategoriesResponse that = (CategoriesResponse) other;
        if (!Intrinsics.areEqual(this.categories, that.categories)) {
            return false;
        } else if (!Intrinsics.areEqual(this.alertText, that.alertText)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = this.categories.hashCode();
        // A null alertText adds 0, so equal category lists with no alert text hash the same; with
        // text, its String hash is added after multiplying by 31.
        result = result * 31 + (this.alertText == null ? 0 : this.alertText.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "CategoriesResponse(categories=" + this.categories + ", alertText=" + this.alertText + ')';
    }
}
