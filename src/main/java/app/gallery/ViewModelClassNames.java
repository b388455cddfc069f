/*
 * Supplies the fully qualified class name of UnsplashViewModel as a fixed string.
 */
package app.gallery;

public abstract class ViewModelClassNames {

    public static String getViewModelClassName() {

        return "com.evnovia.tour.feature.unsplash.UnsplashViewModel";
    }
}
