/*
 * Abstract binding base for a single title row. It exposes the TextView and holds the PhotoBucket
 * folder and the nullable Boolean selection flag that a subclass combines into the title text.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import model.PhotoBucket;

public abstract class TitleCountBinding extends ViewDataBinding {
    @NonNull
    public final TextView mTitleView;

    protected Boolean mSelected;
    protected PhotoBucket mFolder;

    protected TitleCountBinding(Object bindingComponent, View root, int localFieldCount,
                                TextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.mTitleView = titleView;
    }

    public abstract void setFolder(@Nullable PhotoBucket Folder);

    public abstract void setSelected(@Nullable Boolean Selected);
}
