/*
 * Wraps a value so it is delivered once: the first getContentIfNotHandled returns it, and later
 * calls return null.
 */
package app.ui;

public class SingleEvent {
    private final Object content;
    private boolean handled;

    public SingleEvent(Object content) {
        this.content = content;
    }

    public final Object getContentIfNotHandled() {
        if (this.handled) {
            return null;
        } else {
            this.handled = true;
            return this.content;
        }
    }
}
