package saying.ui;

/**
 * Provides the SayingViewModel class name.
 */
public abstract class SayingViewModelClass {

    /**
     * A plain literal that is not checked against the class, so a rename or move must update it.
     */
    public static String getViewModelClassName() {
        return "com.evnovia.feature.saying.SayingViewModel";
    }

}
