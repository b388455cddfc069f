/*
 * Verse record mapped by Gson: ids for the verse and its book, chapter and verse numbers, the text
 * and an optional book name. bookName is the only field that may be null. The Companion provides
 * an EMPTY sentinel, and copy or copy$default build modified copies, because the record itself
 * never changes. equals and hashCode cover all six fields.
 */
package com.evnovia.tour.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BibleMessage {
    public static final Companion Companion = new Companion(null);
    /**
     * The sentinel has all ids and numbers at 0 and a null bookName.
     */
    private static final BibleMessage EMPTY = new BibleMessage(0, 0, 0, 0, "", (String) null);
    private final String bookName;
    /**
     * The JSON key book_id fills bookId; the other fields map by their own names.
     */
    @SerializedName("book_id")
    private final int bookId;
    private final String content;
    private final int chapter;
    private final int id;
    private final int verse;

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final BibleMessage getEmpty() {
            return BibleMessage.EMPTY;
        }

        private Companion() {
        }
    }

    public BibleMessage(int id, int bookId, int chapter, int verse, String content, String bookName) {
        Intrinsics.checkNotNullParameter(content, "content");
        this.id = id;
        this.bookId = bookId;
        this.chapter = chapter;
        this.verse = verse;
        this.content = content;
        // bookName is deliberately not null-checked, unlike content.
        this.bookName = bookName;
    }

    // Copies the message; each bit set in mask keeps the matching field of the original.
    public static BibleMessage copy$default(BibleMessage message, int id, int bookId, int chapter, int verse,
            String content, String bookName, int mask, Object marker) {
        // Example: mask 0x3E sets bits 2, 4, 8, 0x10 and 0x20, so every field except id comes from
        // message. copy$default(m, 7, 0, 0, 0, null, null, 0x3E, null) therefore returns m with id
        // 7, and the null content is never passed to copy.
        return message.copy((mask & 1) != 0 ? message.id : id, (mask & 2) != 0 ? message.bookId : bookId,
                (mask & 4) != 0 ? message.chapter : chapter, (mask & 8) != 0 ? message.verse : verse,
                (mask & 0x10) != 0 ? message.content : content, (mask & 0x20) != 0 ? message.bookName : bookName);
    }

    public final BibleMessage copy(int id, int bookId, int chapter, int verse, String content, String bookName) {
        // copy repeats the content check, so a copy cannot end up with null content.
        Intrinsics.checkNotNullParameter(content, "content");
        return new BibleMessage(id, bookId, chapter, verse, content, bookName);
    }

    public final int getBookId() {
        return this.bookId;
    }

    public final String getBookName() {
        return this.bookName;
    }

    public final int getChapter() {
        return this.chapter;
    }

    public final String getContent() {
        return this.content;
    }

    public final int getId() {
        return this.id;
    }

    public final int getVerse() {
        return this.verse;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BibleMessage)) {
            return false;
        }
        BibleMessage bibleMessage = (BibleMessage) obj;
        // The int fields are compared before the two strings. areEqual treats two null bookNames
        // as equal.
        return this.id == bibleMessage.id && this.bookId == bibleMessage.bookId && this.chapter == bibleMessage.chapter && this.verse == bibleMessage.verse && Intrinsics.areEqual(this.content, bibleMessage.content) && Intrinsics.areEqual(this.bookName, bibleMessage.bookName);
    }

    public int hashCode() {
        // Example: id 1, bookId 2, chapter 3, verse 4 and content hash c give (986110 + c)*31
        // before the bookName term is added.
        int hashCode = ((((((((this.id * 31) + this.bookId) * 31) + this.chapter) * 31) + this.verse) * 31) + this.content.hashCode()) * 31;
        String str = this.bookName;
        // A null bookName adds 0, which keeps the hash consistent with equals, since equals treats
        // two nulls as equal.
        return hashCode + (str == null ? 0 : str.hashCode());
    }

    public String toString() {
        return "BibleMessage(id=" + this.id + ", bookId=" + this.bookId + ", chapter=" + this.chapter + ", verse=" + this.verse + ", content=" + this.content + ", bookName=" + this.bookName + ')';
    }
}
