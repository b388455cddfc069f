/*
 * Declares a binding with no variables that only exposes three TextViews passed in by a subclass
 * constructor. Code reaches the labels through these final fields.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LabelsBinding extends ViewDataBinding {

    protected LabelsBinding(Object _bindingComponent, View _root,
                           int _localFieldCount, TextView firstText, TextView secondText,
                           TextView thirdText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

	public final TextView firstText;
	public final TextView secondText;
	public final TextView thirdText;

}
