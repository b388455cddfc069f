/*
 * Abstract base for edit layouts with four LinearLayout slots and a protected EditViewModel.
 * FadeEditBinding extends it, maps its views into these slots, and implements setViewModel to mark
 * its bindings dirty.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evnovia.feature.edit.EditViewModel;

public abstract class EditLayoutBinding extends ViewDataBinding {

    protected EditViewModel viewModel;

    public final android.widget.LinearLayout firstLayout;
    public final android.widget.LinearLayout secondLayout;
    public final android.widget.LinearLayout thirdLayout;
    public final android.widget.LinearLayout fourthLayout;

    protected EditLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout firstLayout, android.widget.LinearLayout secondLayout, android.widget.LinearLayout thirdLayout, android.widget.LinearLayout fourthLayout
 ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.fourthLayout = fourthLayout;
    }

    /**
     * Each implementation decides which view-model values to observe once the model is set.
     */
    public abstract void setViewModel(EditViewModel Model);

}
