package analytics;

import logging.Logger;

/**
 * Builds the logger for the given Amplitude instance.
 */
public interface LoggerProvider {
    public abstract Logger createLogger(Amplitude amplitude);
}
