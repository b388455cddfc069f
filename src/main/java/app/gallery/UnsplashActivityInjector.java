/*
 * Contract for injecting dependencies into an UnsplashActivity instance through one method.
 */
package app.gallery;

import com.evnovia.tour.feature.unsplash.UnsplashActivity;

public interface UnsplashActivityInjector {
    void inject(UnsplashActivity activity);
}
