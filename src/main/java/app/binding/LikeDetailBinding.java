/*
 * Abstract base for the like-detail binding. It holds the title, toolbar and list views a subclass
 * supplies, and declares setViewModel for that subclass to implement.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evnovia.tour.feature.likedetail.LikeDetailViewModel;

public abstract class LikeDetailBinding extends ViewDataBinding {

    protected LikeDetailViewModel viewModel;

    public final TextView title;

    public final Toolbar toolbar;

    public final RecyclerView list;

    protected LikeDetailBinding(Object bindingComponent, View root, int localFieldCount, TextView title, RecyclerView list, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.title = title;
        this.list = list;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(LikeDetailViewModel viewModel);

}
