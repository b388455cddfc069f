/*
 * Abstract binding base for a notifications list layout. It keeps public references to an
 * empty-state text, a recycler view and a toolbar, plus the NotificationViewModel that a subclass
 * stores in setViewModel and reads when binding.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evnovia.tour.feature.notification.NotificationViewModel;

public abstract class NotificationsBinding extends ViewDataBinding {
    @NonNull
    public final TextView mEmptyText;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView mRecyclerView;
    @NonNull
    public final androidx.appcompat.widget.Toolbar mToolbar;

    /**
     * Stays null until the subclass's setViewModel stores a value.
     */
    protected NotificationViewModel mViewModel;

    protected NotificationsBinding(Object bindingComponent, View root, int localFieldCount,
                                   TextView emptyText, androidx.recyclerview.widget.RecyclerView recyclerView, androidx.appcompat.widget.Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.mEmptyText = emptyText;
        this.mRecyclerView = recyclerView;
        this.mToolbar = toolbar;
    }

    public abstract void setViewModel(@Nullable NotificationViewModel ViewModel);
}
