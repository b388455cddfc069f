/*
 * Declares the abstract binding for an edit screen, holding ten non-null view references that are
 * fixed at construction and one protected EditViewModel that setViewModel implementations assign.
 * The constructor passes the binding component, root and observable-slot count straight to
 * ViewDataBinding, then stores each view unchanged in its final field. Subclasses decide how the
 * model drives those views.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.evnovia.feature.edit.EditViewModel;

public abstract class EditBinding extends ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.TextView titleView;
    @NonNull
    public final android.widget.SeekBar brightnessBar;
    @NonNull
    public final android.widget.LinearLayout controlsLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout panelLayout;
    @NonNull
    public final android.widget.SeekBar opacityBar;
    @NonNull
    public final android.widget.TextView labelOne;
    @NonNull
    public final android.widget.TextView labelTwo;
    @NonNull
    public final android.widget.TextView labelThree;
    @NonNull
    public final android.widget.RadioButton optionButton;

    /**
     * Starts null until a setViewModel implementation assigns it.
     */
    protected EditViewModel viewModel;

    /**
     * localFieldCount tells ViewDataBinding how many observable slots to reserve for the subclass,
     * and each view argument lands in the field of the same name.
     */
    protected EditBinding(Object bindingComponent, View root, int localFieldCount,
            ConstraintLayout rootLayout, TextView titleView, SeekBar brightnessBar, LinearLayout controlsLayout, ConstraintLayout panelLayout, SeekBar opacityBar, TextView labelOne, TextView labelTwo, TextView labelThree, RadioButton optionButton) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.brightnessBar = brightnessBar;
        this.controlsLayout = controlsLayout;
        this.panelLayout = panelLayout;
        this.opacityBar = opacityBar;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.optionButton = optionButton;
    }

    public abstract void setViewModel(@Nullable EditViewModel viewModel);

}
