/*
 * Declares a binding that exposes three seek bars and holds a BottomSheetHost listener and a
 * FontEditViewModel for a subclass to bind. The seek bars are fixed in the constructor, while both
 * variables change through their abstract setters.
 */
package app.binding;

import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import sheet.BottomSheetHost;
import com.evnovia.feature.fontEdit.FontEditViewModel;

public abstract class FontEditSlidersBinding extends ViewDataBinding {

    protected FontEditSlidersBinding(Object _bindingComponent, View _root,
                                    int _localFieldCount, SeekBar redSeekBar, SeekBar greenSeekBar,
                                    SeekBar blueSeekBar) {
        super(_bindingComponent, _root, _localFieldCount);
        // Fields take the arguments in the order given, so swapping arguments swaps which field
        // refers to which bar.
        this.redSeekBar = redSeekBar;
        this.greenSeekBar = greenSeekBar;
        this.blueSeekBar = blueSeekBar;
    }

    public final SeekBar redSeekBar;
    public final SeekBar greenSeekBar;
    public final SeekBar blueSeekBar;

    @Nullable
    protected BottomSheetHost listener;

    public abstract void setListener(@Nullable BottomSheetHost listener);

	@Nullable
	protected FontEditViewModel viewModel;

    public abstract void setViewModel(@Nullable FontEditViewModel viewModel);

}
