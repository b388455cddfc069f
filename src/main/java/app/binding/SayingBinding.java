/*
 * Abstract base for the saying screen's binding. It keeps the list and toolbar in public final
 * fields and the activity and view model in protected fields, and leaves setActivity() and
 * setViewModel() to a subclass.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SayingBinding extends ViewDataBinding {
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final androidx.appcompat.widget.Toolbar toolbar;

    protected com.evnovia.feature.saying.SayingActivity activity;

    public abstract void setActivity(com.evnovia.feature.saying.SayingActivity Activity);

    public abstract void setViewModel(com.evnovia.feature.saying.SayingViewModel ViewModel);
    protected com.evnovia.feature.saying.SayingViewModel viewModel;

    protected SayingBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.recyclerview.widget.RecyclerView SayRecyclerView
            , androidx.appcompat.widget.Toolbar SayToolbar) {
        // _localFieldCount is passed to ViewDataBinding as given. The subclass passes 2 for its
        // two observed slots.
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = SayRecyclerView;
        this.toolbar = SayToolbar;
    }

}
