/*
 * Abstract base for the follow-user list binding. It keeps the title TextView and RecyclerView a
 * subclass passes in, and declares setters for a Boolean flag and a FollowUserViewModel held in
 * the protected fields.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evnovia.tour.feature.followdetail.FollowUserViewModel;

public abstract class FollowUserBinding extends ViewDataBinding {

    protected Boolean flag;

    public final TextView title;

    public final RecyclerView list;

    protected FollowUserViewModel viewModel;

    protected FollowUserBinding(Object bindingComponent, View root, int localFieldCount, TextView title, RecyclerView list) {
        super(bindingComponent, root, localFieldCount);
        this.title = title;
        this.list = list;
    }

    public abstract void setFlag(Boolean flag);

    public abstract void setViewModel(FollowUserViewModel viewModel);
}
