/*
 * Abstract binding for a layout with one LinearLayout content view and two bindable variables, a
 * text string and a boxed visibility flag. The subclass setters decide how each variable reaches
 * the view.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class ShareTextBindingBase extends ViewDataBinding {
    @NonNull
    public final LinearLayout contentView;

    @Bindable
    protected String text;

    /**
     * Null is a third state here, distinct from true and false.
     */
    @Bindable
    protected Boolean visible;

    protected ShareTextBindingBase(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout contentView
            ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentView = contentView;
    }

    public abstract void setText(@Nullable String text);

    public abstract void setVisible(@Nullable Boolean visible);
}
