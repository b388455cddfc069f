/*
 * Book record mapped by Gson, holding an id, a name and a maximum chapter. The Companion exposes a
 * shared EMPTY sentinel, and isEmpty tests a book against it by value.
 */
package com.evnovia.tour.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BibleBook {
    public static final Companion Companion = new Companion(null);
    /**
     * The -1 values and the empty name mark "no book". These values are outside the range of real
     * ids and chapter counts only if the data never uses them.
     */
    private static final BibleBook EMPTY = new BibleBook(-1, "", -1);
    private final int id;
    private final String name;
    /**
     * Gson reads this field from the JSON key max_chapter; the other fields use their own names as
     * keys.
     */
    @SerializedName("max_chapter")
    private final int maxChapter;

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final BibleBook getEmpty() {
            return BibleBook.EMPTY;
        }

        private Companion() {
        }
    }

    public BibleBook(int id, String name, int maxChapter) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.id = id;
        this.name = name;
        this.maxChapter = maxChapter;
    }

    public final int getId() {
        return this.id;
    }

    public final int getMaxChapter() {
        return this.maxChapter;
    }

    public final String getName() {
        return this.name;
    }

    public final boolean isEmpty() {
        // areEqual compares by value, so any book built from the same three values as EMPTY
        // reports empty, not only the shared instance.
        return Intrinsics.areEqual(this, EMPTY);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BibleBook)) {
            return false;
        }
        BibleBook bibleBook = (BibleBook) obj;
        return this.id == bibleBook.id && Intrinsics.areEqual(this.name, bibleBook.name) && this.maxChapter == bibleBook.maxChapter;
    }

    public int hashCode() {
        // Example: id 1, name hash h and maxChapter 50 give (31+h)*31 + 50 = 1011 + 31h.
        return (((this.id * 31) + this.name.hashCode()) * 31) + this.maxChapter;
    }

    public String toString() {
        return "BibleBook(id=" + this.id + ", name=" + this.name + ", maxChapter=" + this.maxChapter + ')';
    }
}
