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
    public final TextView backText;

    @NonNull
    public final TextView preview;

    @NonNull
    public final ViewPager tapView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView nextText;

    @Bindable
    protected PhotoPickerFragment listener;

    @Bindable
    protected PhotoPickerViewModel viewModel;

    protected PhotoPickerBinding2(Object _bindingComponent, View _root, int _localFieldCount
            , TextView backText
            , TextView preview
            , ViewPager tapView
            , Toolbar toolbar
            , TextView nextText
            ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backText = backText;
        this.preview = preview;
        this.tapView = tapView;
        this.toolbar = toolbar;
        this.nextText = nextText;
    }

    public abstract void setListener(@Nullable PhotoPickerFragment listener);

    public abstract void setViewModel(@Nullable PhotoPickerViewModel viewModel);

    @NonNull
    public static PhotoPickerBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_photo_picker_pager, root, attachToRoot);
    }
}
