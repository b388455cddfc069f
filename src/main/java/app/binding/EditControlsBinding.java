/*
 * Abstract holder for an edit-controls layout. It keeps the six views received in its constructor
 * as public final fields, plus a protected EditViewModel that an implementation supplies through
 * setViewModel.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class EditControlsBinding extends ViewDataBinding {

    protected com.evnovia.feature.edit.EditViewModel viewModel;

    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final android.widget.TextView titleText;
    public final android.widget.RadioButton toggleRadio;
    public final android.widget.TextView subtitleText;
    public final android.widget.SeekBar seekBar;
    public final android.widget.LinearLayout bottomLayout;

    protected EditControlsBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout rootLayout, android.widget.TextView titleText, android.widget.RadioButton toggleRadio, android.widget.TextView subtitleText, android.widget.SeekBar seekBar, android.widget.LinearLayout bottomLayout
 ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.toggleRadio = toggleRadio;
        this.subtitleText = subtitleText;
        this.seekBar = seekBar;
        this.bottomLayout = bottomLayout;
    }

    /**
     * Implementations receive here the EditViewModel that the layout's bindings read from; the
     * field is protected so they can store it.
     */
    public abstract void setViewModel(com.evnovia.feature.edit.EditViewModel Model);

}
