/*
 * Holds the views of a seek sheet layout, together with a seek sheet controller and a font edit
 * view model whose setters a subclass must supply. The views are a colour wheel, gradient seek
 * bars, and size and opacity seek bars with their rows. The constructor sets up the base
 * ViewDataBinding with the given observable slot count and then stores each view passed in.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.evnovia.feature.fontEdit.FontEditViewModel;
import com.github.antonpopoff.colorwheel.ColorWheel;
import com.github.antonpopoff.colorwheel.gradientseekbar.GradientSeekBar;

import seek.SeekSheetController;

public abstract class FontEditSeekBinding extends ViewDataBinding {

    public final GradientSeekBar hueSeekBar;

    public final TextView titleText;

    public final View divider;

    public final TextView valueText;

    public final ColorWheel colorWheel;

    public final TextView labelText;

    public final GradientSeekBar alphaSeekBar;

    public final SeekBar sizeSeekBar;

    public final LinearLayout sizeRow;

    public final SeekBar opacitySeekBar;

    public final LinearLayout opacityRow;

    /**
     * Stays null until the subclass's setSheetController is called.
     */
    protected SeekSheetController mSheetController;

    /**
     * Stays null until the subclass's setViewModel is called.
     */
    protected FontEditViewModel mViewModel;

    protected FontEditSeekBinding(Object bindingComponent, View root, int localFieldCount
        , GradientSeekBar hueSeekBar
        , TextView titleText
        , View divider
        , TextView valueText
        , ColorWheel colorWheel
        , TextView labelText
        , GradientSeekBar alphaSeekBar
        , SeekBar sizeSeekBar
        , LinearLayout sizeRow
        , SeekBar opacitySeekBar
        , LinearLayout opacityRow
        ) {
            // The base must be constructed first. Each view field is final and is assigned once,
            // below.
            super(bindingComponent, root, localFieldCount);
        this.hueSeekBar = hueSeekBar;
        this.titleText = titleText;
        this.divider = divider;
        this.valueText = valueText;
        this.colorWheel = colorWheel;
        this.labelText = labelText;
        this.alphaSeekBar = alphaSeekBar;
        this.sizeSeekBar = sizeSeekBar;
        this.sizeRow = sizeRow;
        this.opacitySeekBar = opacitySeekBar;
        this.opacityRow = opacityRow;
    }

    public abstract void setSheetController(SeekSheetController sheetController);

    public abstract void setViewModel(FontEditViewModel viewModel);

}
