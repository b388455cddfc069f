package app.gallery;

import service.ServiceLocator;
import service.ServiceProvider;

public abstract class ViewModelClassResolver implements ServiceProvider {

    public static String resolveViewModelClass() {

        // Looks up the entry keyed by that class name; a non-String entry throws
        // ClassCastException.
        return (String) ServiceLocator.get(ViewModelClassNames.getViewModelClassName());
    }
}
