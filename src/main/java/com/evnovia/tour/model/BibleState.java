/*
 * Immutable value holding a statement, a book, and chapter and verse numbers, with value equality
 * over all four fields. A shared EMPTY instance, reached through Companion.getEmpty(), combines
 * the empty statement, the empty book and -1 for both chapter and verse. copy and copy$default
 * build a changed instance and leave the original untouched. equals, hashCode and toString all
 * handle the fields in the order statement, book, chapter, verse.
 */
package com.evnovia.tour.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BibleState {
    public static final Companion Companion = new Companion(null);
    /**
     * Mask 14 is 2|4|8, so book, chapter and verse take their defaults (empty book, -1, -1), and
     * the null passed for book is replaced before the checking constructor sees it.
     */
    private static final BibleState EMPTY = new BibleState(BibleStatement.Companion.getEmpty(), null, 0, 0, 14, null);
    private final BibleBook book;
    private final int chapter;
    private final BibleStatement statement;
    private final int verse;

    public BibleState(BibleStatement statement, BibleBook book, int chapter, int verse) {
        // A null statement or book throws here, so the getters never return null for instances
        // built through this constructor.
        Intrinsics.checkNotNullParameter(statement, "statement");
        Intrinsics.checkNotNullParameter(book, "book");
        this.statement = statement;
        this.book = book;
        this.chapter = chapter;
        this.verse = verse;
    }

    // Bits of mask pick the default value: 1 statement, 2 book, 4 chapter, 8 verse.
    public /* synthetic */ BibleState(BibleStatement bibleStatement, BibleBook bibleBook, int chapter, int verse, int mask, DefaultConstructorMarker marker) {
        // The defaults are resolved inside the this(...) call, so the main constructor's null
        // checks see the final values and not the placeholders.
        this((mask & 1) != 0 ? BibleStatement.Companion.getEmpty() : bibleStatement, (mask & 2) != 0 ? BibleBook.Companion.getEmpty() : bibleBook, (mask & 4) != 0 ? -1 : chapter, (mask & 8) != 0 ? -1 : verse);
    }

    /**
     * Each set mask bit keeps the current value instead of the argument; for example, mask 12
     * keeps chapter and verse and takes the new statement and book.
     */
    public static /* synthetic */ BibleState copy$default(BibleState bibleState, BibleStatement bibleStatement, BibleBook bibleBook, int chapter, int verse, int mask, Object obj) {
        if ((mask & 1) != 0) {
            bibleStatement = bibleState.statement;
        }
        if ((mask & 2) != 0) {
            bibleBook = bibleState.book;
        }
        if ((mask & 4) != 0) {
            chapter = bibleState.chapter;
        }
        if ((mask & 8) != 0) {
            verse = bibleState.verse;
        }
        return bibleState.copy(bibleStatement, bibleBook, chapter, verse);
    }

    public final BibleState copy(BibleStatement statement, BibleBook book, int chapter, int verse) {
        Intrinsics.checkNotNullParameter(statement, "statement");
        Intrinsics.checkNotNullParameter(book, "book");
        return new BibleState(statement, book, chapter, verse);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BibleState)) {
            return false;
        }
        BibleState bibleState = (BibleState) obj;
        return Intrinsics.areEqual(this.statement, bibleState.statement) && Intrinsics.areEqual(this.book, bibleState.book) && this.chapter == bibleState.chapter && this.verse == bibleState.verse;
    }

    public final BibleBook getBook() {
        return this.book;
    }

    public final int getChapter() {
        return this.chapter;
    }

    public final BibleStatement getStatement() {
        return this.statement;
    }

    public final int getVerse() {
        return this.verse;
    }

    public int hashCode() {
        // Combines the fields with multiplier 31 in the same order equals compares them, so equal
        // states hash equally; int overflow simply wraps.
        return (((((this.statement.hashCode() * 31) + this.book.hashCode()) * 31) + this.chapter) * 31) + this.verse;
    }

    public String toString() {
        return "BibleState(statement=" + this.statement + ", book=" + this.book + ", chapter=" + this.chapter + ", verse=" + this.verse + ")";
    }

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final BibleState getEmpty() {
            return BibleState.EMPTY;
        }
    }
}
