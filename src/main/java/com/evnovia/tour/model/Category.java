/*
 * Immutable record of three non-null strings, id, key and nameKr, with value equality on all
 * three. Gson reads nameKr from the JSON field name_kr and reads the other two from fields of the
 * same name.
 */
package com.evnovia.tour.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class Category {

    private final String id;

    private final String key;

    @SerializedName("name_kr")
    private final String nameKr;

    /**
     * All three arguments are checked, so instances made here never carry a null field into equals
     * or hashCode.
     */
    public Category(String id, String key, String nameKr) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(nameKr, "nameKr");
        this.id = id;
        this.key = key;
        this.nameKr = nameKr;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Category)) {
            return false;
        }
        Category category = (Category) obj;
        return Intrinsics.areEqual(this.id, category.id) && Intrinsics.areEqual(this.key, category.key) && Intrinsics.areEqual(this.nameKr, category.nameKr);
    }

    public final String getId() {
        return this.id;
    }

    public final String getKey() {
        return this.key;
    }

    public final String getNameKr() {
        return this.nameKr;
    }

    public int hashCode() {
        // Uses the same field order as equals with multiplier 31; objects equal under equals
        // always produce the same hash.
        return (((this.id.hashCode() * 31) + this.key.hashCode()) * 31) + this.nameKr.hashCode();
    }

    public String toString() {
        return "Category(id=" + this.id + ", key=" + this.key + ", nameKr=" + this.nameKr + ")";
    }
}
