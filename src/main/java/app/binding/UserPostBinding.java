/*
 * Declares the abstract binding for a user-post screen, holding non-null references to a floating
 * action button, a RecyclerView and a Toolbar plus a protected UserPostViewModel. The constructor
 * forwards the component, root and observable-slot count to ViewDataBinding before it stores the
 * three views, and setViewModel is left to implementations.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evnovia.tour.feature.userpost.UserPostViewModel;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class UserPostBinding extends ViewDataBinding {

    @NonNull
    public final com.google.android.material.floatingactionbutton.FloatingActionButton fab;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    /**
     * Null until setViewModel assigns it.
     */
    protected UserPostViewModel viewModel;

    protected UserPostBinding(Object bindingComponent, View root, int localFieldCount,
            FloatingActionButton fab, RecyclerView recyclerView, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.fab = fab;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(@Nullable UserPostViewModel viewModel);

}
