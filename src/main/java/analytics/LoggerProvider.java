/*
 * Factory interface that builds a Logger for a given Amplitude instance.
 */
package analytics;

import com.amplitude.common.Logger;
import com.amplitude.core.Amplitude;

public interface LoggerProvider {
    public abstract Logger createLogger(Amplitude amplitude);
}
