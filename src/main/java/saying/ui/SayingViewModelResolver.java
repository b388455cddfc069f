package saying.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Returns the SayingViewModel class name passed through Preconditions.checkNotNullFromProvides.
 */
public abstract class SayingViewModelResolver implements Factory {
    /**
     * The result is cast to String; a non-String return throws ClassCastException.
     */
    public static String resolveViewModel() {
        return (String) Preconditions.checkNotNullFromProvides(SayingViewModelClass.getViewModelClassName());
    }
}
