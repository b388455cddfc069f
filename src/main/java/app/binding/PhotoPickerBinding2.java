/*
 * Abstract binding for the photo picker pager layout. It holds five views, set once by the
 * constructor, and two bindable variables: a PhotoPickerFragment used as listener and a
 * PhotoPickerViewModel. The getters return the stored variables, which stay null until the
 * subclass setters assign them. inflate is the way in: DataBindingUtil picks the binding class
 * registered for the layout and returns it as this type.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.evnovia.feature.photoPicker.PhotoPickerFragment;
import com.evnovia.feature.photoPicker.PhotoPickerViewModel;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import com.evnovia.R;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class PhotoPickerBinding2 extends ViewDataBinding {
    @NonNull
    public final TextView done;

    @NonNull
    public final TextView pageIndex;

    @NonNull
    public final ViewPager pager;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView totalCount;

    @Bindable
    protected PhotoPickerFragment listener;

    @Bindable
    protected PhotoPickerViewModel viewModel;

    /**
     * _localFieldCount goes to ViewDataBinding as the number of observable fields the subclass
     * watches. The views must arrive in this order, and done, pageIndex and totalCount are all
     * TextViews, so swapping them still compiles.
     */
    protected PhotoPickerBinding2(Object _bindingComponent, View _root, int _localFieldCount
            , TextView done
            , TextView pageIndex
            , ViewPager pager
            , Toolbar toolbar
            , TextView totalCount
            ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.done = done;
        this.pageIndex = pageIndex;
        this.pager = pager;
        this.toolbar = toolbar;
        this.totalCount = totalCount;
    }

    @Nullable
    public PhotoPickerFragment getListener() {
        return listener;
    }

    @Nullable
    public PhotoPickerViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Null is accepted, and getListener then returns null.
     */
    public abstract void setListener(@Nullable PhotoPickerFragment listener);

    public abstract void setViewModel(@Nullable PhotoPickerViewModel viewModel);

    @NonNull
    public static PhotoPickerBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters and the caller adds the
        // view itself. A null root returns an unattached view.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_photo_picker_pager, root, attachToRoot);
    }
}
