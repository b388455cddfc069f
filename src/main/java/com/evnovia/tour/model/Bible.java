/*
 * Immutable model of scripture text as a three-level tree. A Bible holds Statements; each
 * Statement is a title plus Books; each Book is a title, a structure map and a list of Messages;
 * each Message is a chapter, a verse and its content. Every level implements equals, hashCode and
 * toString over all its fields in declaration order, so trees built from equal data compare equal.
 * Constructors reject null references but keep the very lists and maps they are given. A static
 * initializer builds the sample TEST instance.
 */
package com.evnovia.tour.model;

import kotlin.Pair;
import kotlin.TuplesKt;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Map;

public final class Bible {

    /**
     * A titled group of books. Equality needs both an equal title and an equal book list in the
     * same order, since List equality is order-sensitive.
     */
    public static final class Statement {
        private final String title;
        private final List<Book> books;

        public Statement(String title, List<Book> books) {
            // Kotlin's Intrinsics check throws at construction when an argument is null. That is
            // why the later hashCode can call title.hashCode() without a null test.
            Intrinsics.checkNotNullParameter(title, "title");
            Intrinsics.checkNotNullParameter(books, "books");
            this.title = title;
            // The list is stored by reference, so later changes made by the caller through that
            // list show up in this Statement and in its hash.
            this.books = books;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Statement)) {
                return false;
            }
            Statement statement = (Statement) obj;
            // Titles are compared first; the book lists are compared only when the titles match.
            return Intrinsics.areEqual(this.title, statement.title) && Intrinsics.areEqual(this.books, statement.books);
        }

        public int hashCode() {
            // Worked example: with title hash t and list hash b, the result is 31t + b. int
            // overflow simply wraps, which is acceptable for a hash.
            return (this.title.hashCode() * 31) + this.books.hashCode();
        }

        public String toString() {
            return "Statement(title=" + this.title + ", books=" + this.books + ')';
        }

        /**
         * One book: a title, a map from chapter number to a count, and the messages. Nothing
         * checks that the map agrees with the messages.
         */
        public static final class Book {
            private final String title;
            private final Map<Integer, Integer> structure;
            private final List<Message> messages;

            public Book(String title, Map<Integer, Integer> structure, List<Message> messages) {
                Intrinsics.checkNotNullParameter(title, "title");
                Intrinsics.checkNotNullParameter(structure, "structure");
                Intrinsics.checkNotNullParameter(messages, "messages");
                this.title = title;
                this.structure = structure;
                // Like Statement, Book keeps references to the caller's map and list.
                this.messages = messages;
            }

            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof Book)) {
                    return false;
                }
                Book book = (Book) obj;
                // Map equality ignores entry order, but messages must match element by element in
                // order.
                return Intrinsics.areEqual(this.title, book.title) && Intrinsics.areEqual(this.structure, book.structure) && Intrinsics.areEqual(this.messages, book.messages);
            }

            public int hashCode() {
                // Expands to 961t + 31s + m for title hash t, structure hash s and messages hash
                // m. For example, t=1, s=2, m=3 gives 961+62+3=1026.
                return (((this.title.hashCode() * 31) + this.structure.hashCode()) * 31) + this.messages.hashCode();
            }

            public String toString() {
                return "Book(title=" + this.title + ", structure=" + this.structure + ", messages=" + this.messages + ')';
            }

            /**
             * A single verse: chapter and verse numbers plus its content. The numbers are not
             * range-checked, so zero or negative values are accepted.
             */
            public static final class Message {
                private final int chapter;
                private final int verse;
                private final String content;

                public Message(int chapter, int verse, String content) {
                    Intrinsics.checkNotNullParameter(content, "content");
                    // Only content is null-checked; the two ints need no check.
                    this.chapter = chapter;
                    this.verse = verse;
                    this.content = content;
                }

                public boolean equals(Object obj) {
                    if (this == obj) {
                        return true;
                    }
                    if (!(obj instanceof Message)) {
                        return false;
                    }
                    Message message = (Message) obj;
                    // The cheap int comparisons run first, so content strings are compared only
                    // when chapter and verse both match.
                    return this.chapter == message.chapter && this.verse == message.verse && Intrinsics.areEqual(this.content, message.content);
                }

                public int hashCode() {
                    // Example: chapter 1, verse 2 and content hash h give (31+2)*31 + h = 1023 +
                    // h.
                    return (((this.chapter * 31) + this.verse) * 31) + this.content.hashCode();
                }

                public String toString() {
                    return "Message(chapter=" + this.chapter + ", verse=" + this.verse + ", content=" + this.content + ')';
                }
            }
        }
    }

    /**
     * The single Companion instance. It carries no members beyond its constructors.
     */
    public static final Companion Companion = new Companion(null);
    // Sample data: structure maps a chapter to its number of verses.
    private static final Bible TEST;

    static {
        // These boxed Integer values are reused as map keys and values for all four books.
        Integer one = 1;
        Integer three = 3;
        // Pairs chapter 1 with 3. Together with chapter 2 paired with 2, that predicts 3+2=5
        // messages, and the list below has exactly those five (chapter, verse) pairs.
        Pair<Integer, Integer> genesisFirstChapter = TuplesKt.to(one, three);
        Integer two = 2;
        // Kotlin's mapOf with several pairs keeps insertion order, so iteration and toString list
        // chapter 1 before chapter 2.
        Map<Integer, Integer> genesisStructure = MapsKt.mapOf(genesisFirstChapter, TuplesKt.to(two, two));
        // Messages are listed chapter by chapter and verse by verse, in the same order as the
        // structure map.
        List<Statement.Book.Message> genesisMessages = CollectionsKt.listOf(new Statement.Book.Message[]{new Statement.Book.Message(1, 1,
                "\ud0dc\ucd08\uc5d0 \ud558\ub098\ub2d8\uc774 \ucc9c\uc9c0\ub97c \ucc3d\uc870\ud558\uc2dc\ub2c8\ub77c"),
                new Statement.Book.Message(1, 2,
                "\ub545\uc774 \ud63c\ub3c8\ud558\uace0 \uacf5\ud5c8\ud558\uba70 \ud751\uc554\uc774 \uae4a\uc74c \uc704\uc5d0 \uc788\uace0 \ud558\ub098\ub2d8\uc758 \uc2e0\uc740 \uc218\uba74\uc5d0 \uc6b4\ud589\ud558\uc2dc\ub2c8\ub77c"),
                new Statement.Book.Message(1, 3,
                "\ud558\ub098\ub2d8\uc774 \uac00\ub77c\uc0ac\ub300 \ube5b\uc774 \uc788\uc73c\ub77c  \ud558\uc2dc\ub9e4 \ube5b\uc774 \uc788\uc5c8\uace0"),
                new Statement.Book.Message(2, 1,
                "\ucc9c\uc9c0\uc640 \ub9cc\ubb3c\uc774 \ub2e4 \uc774\ub8e8\ub2c8\ub77c"),
                new Statement.Book.Message(2, 2,
                "\ud558\ub098\ub2d8\uc758 \uc9c0\uc73c\uc2dc\ub358 \uc77c\uc774 \uc77c\uacf1\uc9f8 \ub0a0\uc774 \uc774\ub97c \ub54c\uc5d0 \ub9c8\uce58\ub2c8 \uadf8 \uc9c0\uc73c\uc2dc\ub358 \uc77c\uc774 \ub2e4\ud558\ubbc0\ub85c \uc77c\uacf1\uc9f8 \ub0a0\uc5d0 \uc548\uc2dd\ud558\uc2dc\ub2c8\ub77c")});
        Statement.Book genesis = new Statement.Book("\ucc3d\uc138\uae30", genesisStructure, genesisMessages);
        Integer four = 4;
        // Chapter 1 maps to 4 and chapter 2 to 1, matching messages 1:1 to 1:4 plus 2:1, five in
        // all.
        Map<Integer, Integer> exodusStructure = MapsKt.mapOf(TuplesKt.to(one, four), TuplesKt.to(two, one));
        List<Statement.Book.Message> exodusMessages = CollectionsKt.listOf(new Statement.Book.Message[]{new Statement.Book.Message(1, 1,
                "\uc57c\uacf1\uacfc \ud568\uaed8 \uac01\uae30 \uad8c\uc18d\uc744 \ub370\ub9ac\uace0 \uc560\uad7d\uc5d0 \uc774\ub978 \uc774\uc2a4\ub77c\uc5d8 \uc544\ub4e4\ub4e4\uc758 \uc774\ub984\uc740 \uc774\ub7ec\ud558\ub2c8"),
                new Statement.Book.Message(1, 2,
                "\ub974\uc6b0\ubca4\uacfc \uc2dc\ubbc0\uc628\uacfc \ub808\uc704\uc640 \uc720\ub2e4\uc640"),
                new Statement.Book.Message(1, 3,
                "\uc787\uc0ac\uac08\uacfc \uc2a4\ubd88\ub860\uacfc \ubca0\ub0d0\ubbfc\uacfc"),
                new Statement.Book.Message(1, 4,
                "\ub2e8\uacfc \ub0a9\ub2ec\ub9ac\uc640 \uac13\uacfc \uc544\uc140\uc774\uc694"),
                new Statement.Book.Message(2, 1,
                "\ub808\uc704 \uc871\uc18d \uc911 \ud55c \uc0ac\ub78c\uc774 \uac00\uc11c \ub808\uc704 \uc5ec\uc790\uc5d0\uac8c \uc7a5\uac00 \ub4e4\uc5c8\ub354\ub2c8")});
        // The first statement holds two books, built in the order genesis, then the exodus data.
        List<Statement.Book> oldTestamentBooks = CollectionsKt.listOf(new Statement.Book[]{genesis, new Statement.Book("\ucd9c\uc560\uad7d\uae30", exodusStructure, exodusMessages)});
        Statement oldTestament = new Statement("\uad6c\uc57d", oldTestamentBooks);
        // Chapter 1 maps to 2 and chapter 2 to 3, matching the five messages 1:1, 1:2 and 2:1 to
        // 2:3.
        Map<Integer, Integer> matthewStructure = MapsKt.mapOf(TuplesKt.to(one, two), TuplesKt.to(two, three));
        List<Statement.Book.Message> matthewMessages = CollectionsKt.listOf(new Statement.Book.Message[]{new Statement.Book.Message(1, 1,
                "\uc544\ube0c\ub77c\ud568\uacfc \ub2e4\uc717\uc758 \uc790\uc190 \uc608\uc218 \uadf8\ub9ac\uc2a4\ub3c4\uc758 \uc138\uacc4\ub77c"),
                new Statement.Book.Message(1, 2,
                "\uc544\ube0c\ub77c\ud568\uc774 \uc774\uc0ad\uc744 \ub0b3\uace0 \uc774\uc0ad\uc740 \uc57c\uacf1\uc744 \ub0b3\uace0 \uc57c\uacf1\uc740 \uc720\ub2e4\uc640 \uadf8\uc758 \ud615\uc81c\ub97c \ub0b3\uace0"),
                new Statement.Book.Message(2, 1,
                "\ud5e4\ub86f\uc655 \ub54c\uc5d0 \uc608\uc218\uaed8\uc11c \uc720\ub300 \ubca0\ub4e4\ub808\ud5f4\uc5d0\uc11c \ub098\uc2dc\ub9e4 \ub3d9\ubc29\uc73c\ub85c\ubd80\ud130 \ubc15\uc0ac\ub4e4\uc774 \uc608\ub8e8\uc0b4\ub818\uc5d0 \uc774\ub974\ub7ec \ub9d0\ud558\ub418"),
                new Statement.Book.Message(2, 2,
                "\uc720\ub300\uc778\uc758 \uc655\uc73c\ub85c \ub098\uc2e0 \uc774\uac00 \uc5b4\ub514\uacc4\uc2dc\ub1e8  \uc6b0\ub9ac\uac00 \ub3d9\ubc29\uc5d0\uc11c \uadf8\uc758 \ubcc4\uc744 \ubcf4\uace0 \uadf8\uc5d0\uac8c \uacbd\ubc30\ud558\ub7ec \uc654\ub178\ub77c \ud558\ub2c8"),
                new Statement.Book.Message(2, 3,
                "\ud5e4\ub86f \uc655\uacfc \uc628 \uc608\ub8e8\uc0b4\ub818\uc774 \ub4e3\uace0 \uc18c\ub3d9\ud55c\uc9c0\ub77c")});
        Statement.Book matthew = new Statement.Book("\ub9c8\ud0dc\ubcf5\uc74c", matthewStructure, matthewMessages);
        // Chapter 1 maps to 1 and chapter 2 to 4, matching the five messages 1:1 and 2:1 to 2:4.
        Map<Integer, Integer> markStructure = MapsKt.mapOf(TuplesKt.to(one, one), TuplesKt.to(two, four));
        List<Statement.Book.Message> markMessages = CollectionsKt.listOf(new Statement.Book.Message[]{new Statement.Book.Message(1, 1,
                "\ud558\ub098\ub2d8\uc758 \uc544\ub4e4 \uc608\uc218 \uadf8\ub9ac\uc2a4\ub3c4 \ubcf5\uc74c\uc758 \uc2dc\uc791\uc774\ub77c"),
                new Statement.Book.Message(2, 1,
                "\uc218\uc77c \ud6c4\uc5d0 \uc608\uc218\uaed8\uc11c \ub2e4\uc2dc \uac00\ubc84\ub098\uc6c0\uc5d0 \ub4e4\uc5b4\uac00\uc2dc\ub2c8 \uc9d1\uc5d0 \uacc4\uc2e0 \uc18c\ubb38\uc774 \ub4e4\ub9b0\uc9c0\ub77c"),
                new Statement.Book.Message(2, 2,
                "\ub9ce\uc740 \uc0ac\ub78c\uc774 \ubaa8\uc5ec\uc11c \ubb38 \uc55e\uc5d0\ub77c\ub3c4 \uc6a9\uc2e0\ud560 \uc218 \uc5c6\uac8c \ub418\uc5c8\ub294\ub370 \uc608\uc218\uaed8\uc11c \uc800\ud76c\uc5d0\uac8c \ub3c4\ub97c \ub9d0\uc500\ud558\uc2dc\ub354\ub2c8"),
                new Statement.Book.Message(2, 3,
                "\uc0ac\ub78c\ub4e4\uc774 \ud55c \uc911\ud48d\ubcd1\uc790\ub97c \ub124 \uc0ac\ub78c\uc5d0\uac8c \uba54\uc6cc \uac00\uc9c0\uace0 \uc608\uc218\uaed8\ub85c \uc62c\uc0c8"),
                new Statement.Book.Message(2, 4,
                "\ubb34\ub9ac\ub97c \uc778\ud558\uc5ec \uc608\uc218\uaed8 \ub370\ub824\uac08 \uc218 \uc5c6\uc73c\ubbc0\ub85c \uadf8 \uacc4\uc2e0 \uacf3\uc758 \uc9c0\ubd95\uc744 \ub72f\uc5b4 \uad6c\uba4d\uc744 \ub0b4\uace0 \uc911\ud48d\ubcd1\uc790\uc758 \ub204\uc6b4 \uc0c1\uc744 \ub2ec\uc544\ub0b4\ub9ac\ub2c8")});
        List<Statement.Book> newTestamentBooks = CollectionsKt.listOf(new Statement.Book[]{matthew, new Statement.Book("\ub9c8\uac00\ubcf5\uc74c", markStructure, markMessages)});
        // Two statements of two books each, so four books and 20 messages in all.
        List<Statement> testStatements = CollectionsKt.listOf(new Statement[]{oldTestament, new Statement("\uc2e0\uc57d", newTestamentBooks)});
        // Assigned exactly once, when the class initializes, so it is the same instance for the
        // lifetime of the class loader.
        TEST = new Bible(testStatements);
    }

    private final List<Statement> statements;

    public Bible(List<Statement> statements) {
        Intrinsics.checkNotNullParameter(statements, "statements");
        // The list is kept by reference, as in the nested types.
        this.statements = statements;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false without a separate check.
        return (obj instanceof Bible) && Intrinsics.areEqual(this.statements, ((Bible) obj).statements);
    }

    public int hashCode() {
        // The hash depends only on the statement list, and so on every nested title, map and
        // message.
        return this.statements.hashCode();
    }

    public String toString() {
        return "Bible(statements=" + this.statements + ')';
    }

    public static final class Companion {
        /**
         * The public overload takes a DefaultConstructorMarker and delegates to the private
         * no-argument constructor. It is called once, with null, to create the Companion field.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }
}
