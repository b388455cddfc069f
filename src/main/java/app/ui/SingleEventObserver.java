/*
 * LiveData observer that unwraps SingleEvent values and passes each unhandled content to the given
 * function.
 */
package app.ui;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class SingleEventObserver implements Observer {
    private final Function1 handler;

    public SingleEventObserver(Function1 onEventUnhandledContent) {
        Intrinsics.checkNotNullParameter(onEventUnhandledContent, "onEventUnhandledContent");

        this.handler = onEventUnhandledContent;
    }
    public void handleEvent(SingleEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        Object content = event.getContentIfNotHandled();
        // Null means the event was already taken or its content was null, and in either case the
        // handler is skipped.
        if (content != null) {
            this.handler.invoke(content);
        }

    }

    @Override
    public void onChanged(Object value) {
        this.handleEvent((SingleEvent)value);
    }
}
