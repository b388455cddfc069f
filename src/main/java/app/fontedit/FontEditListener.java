/*
 * One-method callback that hands a FontSelectBottomSheet to its implementer.
 */
package app.fontedit;

public interface FontEditListener {

    void onEvent(FontSelectBottomSheet sheet);
}
