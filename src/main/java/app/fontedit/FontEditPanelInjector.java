/*
 * Declares one injection method per font-editor panel type. The component that implements it fills
 * each panel's dependencies. BottomSheetBase casts its generated component to this type for every
 * panel except the font sheet.
 */
package app.fontedit;

import color.ColorSettings;
import color.ColorSheetController;
import com.evnovia.feature.fontEdit.FontEditFragment;
import controller.FontEditController;
import font.FontItem;
import seek.SeekSheetController;
import sheet.BottomSheetHost;

/**
 * Injector of the font editor's panels; BottomSheetBase casts the fragment component to it.
 */
public interface FontEditPanelInjector {

    void injectSeekSheetController(SeekSheetController fragment);

    void injectFontItem(FontItem fragment);

    void injectColorSettings(ColorSettings fragment);

    void injectFontEditFragment(FontEditFragment fragment);

    void injectFontEditController(FontEditController fragment);

    void injectBottomSheetHost(BottomSheetHost fragment);

    void injectColorSheetController(ColorSheetController fragment);
}
