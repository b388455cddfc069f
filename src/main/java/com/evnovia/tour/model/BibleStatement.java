/*
 * Immutable id and name pair with value equality on both fields. A shared EMPTY instance with id
 * -1 and a name from ViewUtils.empty is exposed through Companion.getEmpty(). isEmpty compares
 * against that instance.
 */
package com.evnovia.tour.model;

import app.util.ViewUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

public final class BibleStatement {
    public static final Companion Companion = new Companion(null);
    /**
     * BibleState's own EMPTY reads this value through Companion.getEmpty(), so it is created
     * whenever this class is initialized, before any use of that shared state.
     */
    private static final BibleStatement EMPTY = new BibleStatement(-1, ViewUtils.empty(StringCompanionObject.INSTANCE));

    private final int id;

    private final String name;

    public BibleStatement(int id, String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.id = id;
        this.name = name;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BibleStatement)) {
            return false;
        }
        BibleStatement bibleStatement = (BibleStatement) obj;
        return this.id == bibleStatement.id && Intrinsics.areEqual(this.name, bibleStatement.name);
    }

    public final int getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public int hashCode() {
        return (this.id * 31) + this.name.hashCode();
    }

    public final boolean isEmpty() {
        // Uses equals, not identity, so any statement built with id -1 and the same name as EMPTY
        // also counts as empty.
        return Intrinsics.areEqual(this, EMPTY);
    }

    public final boolean isIdOne() {
        // Tests only the id; the name plays no part, so (1, "x") and (1, "y") both return true.
        return this.id == 1;
    }

    public String toString() {
        return "BibleStatement(id=" + this.id + ", name=" + this.name + ")";
    }

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final BibleStatement getEmpty() {
            return BibleStatement.EMPTY;
        }
    }
}
