package androidx.databinding;

/**
 * The component the data-binding runtime hands to every binding. The app's bindings call their
 * adapters statically, so it declares no adapter getters.
 */
public interface DataBindingComponent {
}
