/*
 * Declares the binding contract for a font text editing layout: it exposes four views publicly and
 * holds a controller and a view model that a subclass sets and binds.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import controller.FontEditController;

import com.evnovia.feature.fontEdit.FontEditViewModel;

public abstract class FontEditTextBaseBinding extends ViewDataBinding {

    // views
    public final LinearLayout toolRow;
    public final EditText textInput;
    public final TextView labelText;
    public final LinearLayout closeRow;
    // variables
    protected FontEditController controller;
    protected FontEditViewModel viewModel;

    /**
     * viewCount goes straight to ViewDataBinding. The views are stored as given, so subclasses
     * must pass them in the order toolRow, textInput, labelText, closeRow.
     */
    protected FontEditTextBaseBinding(Object _bindingComponent, View _root, int viewCount,
            LinearLayout toolRow, EditText textInput, TextView labelText,
            LinearLayout closeRow) {
        super(_bindingComponent, _root, viewCount);
        this.toolRow = toolRow;
        this.textInput = textInput;
        this.labelText = labelText;
        this.closeRow = closeRow;
    }

    public abstract void setController(FontEditController Controller);

    public abstract void setViewModel(FontEditViewModel ViewModel);
}
