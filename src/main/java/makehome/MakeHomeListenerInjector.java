package makehome;

/**
 * Hilt's generated injector for the make-home fragment; the fragment component implements it
 * with injectMakeHomeListener.
 */
public interface MakeHomeListenerInjector {
    void injectMakeHomeListener(MakeHomeListener fragment);
}
