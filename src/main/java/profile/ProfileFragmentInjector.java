package profile;

/**
 * Implemented by the fragment component; the Hilt base of ProfileFragment calls it once to inject.
 */
public interface ProfileFragmentInjector {
    void injectProfileFragment(ProfileFragment fragment);
}
