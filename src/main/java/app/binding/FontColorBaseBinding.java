/*
 * Holds the views of the font colour sheet layout and the two variables it binds, a colour sheet
 * controller and a font edit view model, while leaving their setters to a subclass. The subclass
 * maps the views and passes them in. The constructor first sets up the base ViewDataBinding with
 * the given number of observable slots, then stores the views.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.evnovia.feature.fontEdit.FontEditViewModel;
import com.github.antonpopoff.colorwheel.ColorWheel;
import com.github.antonpopoff.colorwheel.gradientseekbar.GradientSeekBar;

import color.ColorSheetController;

public abstract class FontColorBaseBinding extends ViewDataBinding {

    public final GradientSeekBar colorSeekBar;

    public final TextView titleText;

    public final ConstraintLayout contentLayout;

    public final View divider;

    public final TextView valueText;

    public final ColorWheel colorWheel;

    public final TextView labelText;

    public final GradientSeekBar alphaSeekBar;

    public final TextView resetText;

    public final LinearLayout rootLayout;

    /**
     * Read by the subclass's click handling; it stays null until setSheetController is called.
     */
    protected ColorSheetController sheetController;

    /**
     * Stays null until setViewModel is called; the subclass reads the selected-colour LiveData
     * from here.
     */
    protected FontEditViewModel viewModel;

    protected FontColorBaseBinding(Object bindingComponent, View root, int localFieldCount
        , GradientSeekBar colorSeekBar
        , TextView titleText
        , ConstraintLayout contentLayout
        , View divider
        , TextView valueText
        , ColorWheel colorWheel
        , TextView labelText
        , GradientSeekBar alphaSeekBar
        , TextView resetText
        , LinearLayout rootLayout
        ) {
            // The base must be constructed first. The view fields are final and are assigned
            // exactly once, below.
            super(bindingComponent, root, localFieldCount);
        this.colorSeekBar = colorSeekBar;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.divider = divider;
        this.valueText = valueText;
        this.colorWheel = colorWheel;
        this.labelText = labelText;
        this.alphaSeekBar = alphaSeekBar;
        this.resetText = resetText;
        this.rootLayout = rootLayout;
    }

    public abstract void setSheetController(ColorSheetController sheetController);

    public abstract void setViewModel(FontEditViewModel viewModel);

}
