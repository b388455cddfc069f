/*
 * Declares what every Bible message row binding shares: the content TextView and the @Bindable
 * message and handler variables. Their setters are left abstract for a subclass to implement, so
 * that each one flags a change and requests a rebind.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.evnovia.tour.model.BibleMessage;

import app.bible.BibleMessageListener;

public abstract class BibleMessageBindingBase extends ViewDataBinding {
    @NonNull
    public final TextView textView;

    // variables
    @Bindable
    protected BibleMessageListener messageHandler;
    @Bindable
    protected BibleMessage message;

    /**
     * The subclass looks the text view up in its mapBindings array and passes it here.
     */
    protected BibleMessageBindingBase(Object _bindingComponent, View _root, int _localFieldCount
            , TextView textView
            ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }
    public abstract void setMessageHandler(@Nullable BibleMessageListener MessageHandler);
    public abstract void setMessage(@Nullable BibleMessage Message);

}
