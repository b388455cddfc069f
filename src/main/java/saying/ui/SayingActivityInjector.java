package saying.ui;

import com.evnovia.feature.saying.SayingActivity;

/**
 * Interface for injecting dependencies to SayingActivity.
 */
public interface SayingActivityInjector {
    /**
     * Sets the dependencies of the given activity instance.
     */
    void inject(SayingActivity activity);
}
