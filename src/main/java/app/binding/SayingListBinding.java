/*
 * Declares the views and bindable variables of a saying list: a RecyclerView and a title text,
 * plus a Saying and a SayingClickListener. The constructor only stores the two views it is given.
 * Both setters are abstract, so storing the variables and updating views is left to a concrete
 * subclass.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evnovia.tour.model.Saying;

import saying.ui.SayingClickListener;

abstract public class SayingListBinding extends ViewDataBinding {

    // views
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView titleText;
    // variables
    @Bindable
    protected SayingClickListener adapter;
    @Bindable
    protected Saying saying;

    @SuppressWarnings("unchecked")
    protected SayingListBinding(Object bindingComponent, View root, int localFieldCount,
                                RecyclerView recyclerView,
                                TextView titleText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }

    public abstract void setListener(@Nullable SayingClickListener listener);

    public abstract void setSaying(@Nullable Saying saying);

}
