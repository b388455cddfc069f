package saying.ui;

/**
 * Returns the SayingViewModel class name passed through w5.d_2.
 */
public abstract class SayingViewModelResolver implements w5.e_2 {
    /**
     * The result is cast to String; a non-String return throws ClassCastException.
     */
    public static String resolveViewModel() {
        return (String) w5.d_2.d(SayingViewModelClass.getViewModelClassName());
    }
}
