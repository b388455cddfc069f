/*
 * Supplies the fully qualified bible view model class name as a constant string.
 */
package app.bible;

public abstract class BibleViewModelRef {

    public static String getViewModelClassName () {
        return "com.evnovia.feature.bible.BibleViewModel";
    }
}
