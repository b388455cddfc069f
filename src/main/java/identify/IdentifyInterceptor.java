/*
 * Interface for an interceptor driven by Kotlin coroutines, with a nested factory that builds the
 * implementation only for file-backed event storage.
 */
package identify;

import com.amplitude.common.Logger;
import com.amplitude.core.Amplitude;
import com.amplitude.core.Storage;
import com.amplitude.core.events.BaseEvent;
import com.amplitude.core.utilities.EventsFileStorage;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public abstract interface IdentifyInterceptor {

    /**
     * Suspend-style signatures: each takes a Continuation and returns either a result or the
     * coroutine-suspended marker.
     */
    public abstract Object start(Continuation<? super Unit> continuation);

    public abstract Object identify(BaseEvent event, Continuation<? super Unit> continuation);

    public abstract Object stop(Continuation<? super Unit> continuation);

    public abstract Object track(BaseEvent event, Continuation<? super Unit> continuation);

    /**
     * Static entry to the factory singleton, so Java code calls
     * IdentifyInterceptor.FACTORY.create.
     */
    public final static IdentifyInterceptor.Factory FACTORY = IdentifyInterceptor.Factory.INSTANCE;
    public final static class Factory {
        static final Factory INSTANCE = new Factory();

        private Factory() {
        }

        // Returns null for any storage other than EventsFileStorage
        public IdentifyInterceptor create(Storage storage, Logger logger, Amplitude amplitude) {
            IdentifyInterceptor result = null;
            // A null storage also fails this check and gets the warning and a null result.
            if (storage instanceof EventsFileStorage)  {
                result = new IdentifyInterceptorImpl((EventsFileStorage) storage, logger, amplitude);
            } else {
                logger.warn("Custom storage, identify intercept not started");
            }
            return result;
        }

    }
}
