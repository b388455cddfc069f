/*
 * Injection entry point that BaseFontEditFragment.inject() calls with the fragment.
 */
package app.fontedit;

public interface FontEditComponent {

    void inject(FontEditInjectable fragment);
}
