package app.fontedit;

import app.comment.InjectedBottomSheetFragment;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of the font editor's sheets: the font sheet is injected through FontEditListener, the other panels
 * through their own method of FontEditPanelInjector.
 */
public abstract class BottomSheetBase extends InjectedBottomSheetFragment {
    @Override
    protected void inject() {
        if (this instanceof FontSelectBottomSheet) {
            ((FontEditListener) generatedComponent()).onEvent((FontSelectBottomSheet) UnsafeCasts.unsafeCast(this));
        } else {
            inject((FontEditPanelInjector) generatedComponent());
        }
    }

    /**
     * The font-edit panels other than the font sheet call their own inject method of the component.
     */
    protected void inject(FontEditPanelInjector component) {
    }
}
