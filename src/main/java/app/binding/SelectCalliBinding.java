/*
 * Binds one image item: it loads the item's image URL into iconView and makes the icon clickable.
 * Nothing is observed, so only setItem, setViewModel and invalidateAll change mDirtyFlags.
 * executeBindings reacts to the item and full-invalidation bits alone. A click reads both fields
 * at that moment and passes the item to the view model's selectImage.
 */
package app.binding;

import com.evnovia.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import adapter.BindingAdapters;
import callback.ClickHandler;
import app.content.ImageEntity;

import com.evnovia.tour.feature.selectcalli.SelectCalliViewModel;

public class SelectCalliBinding extends SelectCalliBaseBinding implements ClickHandler.ClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    private final @NonNull
    ConstraintLayout rootLayout;
    private final @Nullable
    View.OnClickListener onItemClick;
    /**
     * Bits: 0x1 view model, 0x2 item, 0x4 full invalidation. The constructor's invalidateAll
     * replaces the initial all-ones value with 0x4.
     */
    private long mDirtyFlags = -1L;

    public SelectCalliBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private SelectCalliBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 0 observed slots, which is why onFieldChange always returns false. The single
        // ClickHandler's id is never checked, because onClick ignores sourceId.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
        );

        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        iconView.setTag(null);
        setRootTag(root);
        // listeners
        onItemClick = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setItem(@Nullable ImageEntity Item) {
        this.item = Item;
        synchronized (this) {
            // Bit 0x2 falls in mask 0x6, so a new item reloads the image.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable SelectCalliViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 0x1 is in no mask; the view model is read only when the icon is clicked.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg0) {
        // With no view model the click does nothing. When a view model is set, a null item is
        // still passed to selectImage.
        final SelectCalliViewModel viewModel = this.viewModel;
        final ImageEntity item = this.item;

        if (viewModel != null) {
            viewModel.selectImage(item);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        java.lang.String itemGetImageUrl = null;
        ImageEntity item = this.item;


        // A null item leaves the URL null, and loadImage is still called with it.
        if ((dirtyFlags & 0x6L) != 0) {


            if (item != null) {
                // read item.getImageUrl()
                itemGetImageUrl = item.getImageUrl();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            BindingAdapters.loadImage(this.iconView, itemGetImageUrl);
        }
        // The click listener is attached only on full invalidation.
        if ((dirtyFlags & 0x4L) != 0) {


            BindingAdapters.setOnClick(this.iconView, this.onItemClick, null);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false. A wrong object type for a known id throws ClassCastException.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((ImageEntity) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((SelectCalliViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
