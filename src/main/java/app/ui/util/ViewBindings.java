package app.ui.util;

import android.util.SparseArray;
import android.view.View;

public abstract class ViewBindings {
    private static final SparseArray tagStorage = new SparseArray<>();

    // Stores the new value as a view tag and returns the value that was stored before
    public static Object swapListener(View view, Object newValue, int id) {
        // Passing null for newValue clears the tag; the prior value is still returned.
        Object oldValue = view.getTag(id);
        view.setTag(id, newValue);
        return oldValue;
    }
}
