package identify;

import analytics.Amplitude;
import analytics.EventStorage;

import binding.PagerTabsBinding;

import event.Event;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import log.Logger;

public abstract interface IdentifyInterceptor {

    /**
     * These methods are Kotlin suspend functions seen from Java: the continuation receives the
     * result, and the returned Object may be the suspension marker.
     */
    public abstract Object start(Continuation<? super Unit> continuation);

    public abstract Object identify(Event event, Continuation<? super Unit> continuation);

    public abstract Object stop(Continuation<? super Unit> continuation);

    public abstract Object track(Event event, Continuation<? super Unit> continuation);

    public final static IdentifyInterceptor.Factory FACTORY = IdentifyInterceptor.Factory.INSTANCE;
    public final static class Factory {
        static final Factory INSTANCE = new Factory();

        private Factory() {
        }

        // Returns null for any storage other than PagerTabsBinding
        public IdentifyInterceptor create(EventStorage storage, Logger logger, Amplitude amplitude) {
            // Callers must check for null. The logger must be non-null, because the else branch
            // logs through it.
            IdentifyInterceptor result = null;
            if (storage instanceof PagerTabsBinding)  {
                result = new IdentifyInterceptorImpl((PagerTabsBinding) storage, logger, amplitude);
            } else {
                logger.d("Custom storage, identify intercept not started");
            }
            return result;
        }

    }
}
