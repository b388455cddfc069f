package myfeed;

/**
 * Implemented by the fragment component; the Hilt base of MyFragment calls it once to inject.
 */
public interface MyFragmentInjector {
    void injectMyFragment(MyFragment fragment);
}
