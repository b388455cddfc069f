/*
 * Returns the bible view model class name, passed through Dagger's non-null check, which throws
 * NullPointerException on null.
 */
package app.bible;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class BibleViewModelLocator implements Factory {

    public static String getBibleViewModel () {
        return (String) Preconditions.checkNotNullFromProvides(BibleViewModelRef.getViewModelClassName());
    }
}
