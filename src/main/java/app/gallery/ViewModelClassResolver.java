/*
 * Provides the view model class name, passed through Dagger's not-null check for provided values.
 */
package app.gallery;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ViewModelClassResolver implements Factory {

    public static String resolveViewModelClass() {

        return (String) Preconditions.checkNotNullFromProvides(ViewModelClassNames.getViewModelClassName());
    }
}
