/*
 * Abstract holder for an EditText and its LinearLayout container; EditTextBinding fills both from
 * its mapped views.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SearchBoxBinding extends ViewDataBinding {

    public final android.widget.EditText textInput;
    public final android.widget.LinearLayout textContainer;

    protected SearchBoxBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.EditText textInput, android.widget.LinearLayout textContainer
 ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textInput = textInput;
        this.textContainer = textContainer;
    }
}
