package app.bible;

import w5.d_2;
import w5.e_2;

public abstract class BibleViewModelLocator implements e_2 {

    public static String getBibleViewModel () {
        // The result is cast to String, so any other result type throws ClassCastException.
        return (String) d_2.d(BibleViewModelRef.getViewModelClassName());
    }
}
