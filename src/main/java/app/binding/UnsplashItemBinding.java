/*
 * Binds one category item: it shows the category's name, draws the item as selected when the view
 * model's selected key equals the category's key, shows an image instead of the text for the key
 * "setting", and on click passes this category to the view model. Setters and the selected-item
 * LiveData record changes as dirty bits and request a rebind; executeBindings reads them under the
 * lock and recomputes the affected views. Bits: 0x1 selected LiveData, 0x2 viewModel, 0x4
 * category, 0x8 full invalidation.
 */
package app.binding;

import com.evnovia.BR;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.evnovia.tour.feature.unsplash.UnsplashViewModel;
import com.evnovia.tour.model.Category;

import app.ui.util.TextViewBindings;
import callback.ClickHandler;
import util.IdentifiedValue;
import adapter.BindingAdapters;

public class UnsplashItemBinding extends UnsplashCategoryBinding implements ClickHandler.ClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x8.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final FrameLayout container;
    @NonNull
    private final ImageView imageView;
    @NonNull
    private final TextView titleView;
    // listeners
    private final View.OnClickListener clickListener;

    public UnsplashItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots, none found by id: the container at 0, the image at 1 and the title at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private UnsplashItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, for the view model's selected LiveData.
        super(bindingComponent, root, 1
            );
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        this.imageView = (ImageView) bindings[1];
        this.imageView.setTag(null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is inside every mask executeBindings tests, and it alone reinstalls the
                // click listener.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setCategory(@Nullable com.evnovia.tour.model.Category Category) {
        // Bit 0x4 refreshes the selection look, the setting image, and the name text and
        // visibility.
        this.mCategory = Category;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.category);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.evnovia.tour.feature.unsplash.UnsplashViewModel ViewModel) {
        // Bit 0x2 re-fetches the selected LiveData from the new model; name and visibility are
        // left alone because 0x2 is outside the 0xc mask.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists; a value change (fieldId 0) sets bit 0x1 so the selected look is
        // recomputed.
        switch (localFieldId) {
            case 0 :
                return onItemDataChanged((LiveData<IdentifiedValue<String>>) object, fieldId);
        }
        return false;
    }
    private boolean onItemDataChanged(LiveData<IdentifiedValue<String>> ItemData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        UnsplashViewModel viewModel = mViewModel;
        // category
        Category category = mCategory;

        // The fields are read at click time, so the click selects whichever category is bound now;
        // with no model the click is dropped, while a null category is still passed on.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.setCategory(category);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags together under the lock keeps changes that arrive
            // during binding for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel
        UnsplashViewModel viewModel = mViewModel;
        // category
        Category category = mCategory;
        long viewModelCategoryDirtyFlags = dirtyFlags & 0xfL;
        Drawable containerBackground;
        String categoryNameKr;
        int titleVisibility;
        int titleColor;
        int imageVisibility;

        // Mask 0xf means any change recomputes the selection state, because either the selected
        // key or the category key can move.
        if (viewModelCategoryDirtyFlags != 0) {
            // field currentViewModelItemData
            LiveData<IdentifiedValue<String>> currentViewModelItemData = null;
            if (viewModel != null) {
                currentViewModelItemData = viewModel.getSelectedLive();
            }
            // Moves observation of slot 0 to the current model's selected LiveData, or drops it
            // for a null model.
            updateLiveDataRegistration(0, currentViewModelItemData);

            // category.getKey()
            String categoryKey = null;
            if (category != null) {
                categoryKey = category.getKey();
            }
            // value
            IdentifiedValue<String> value = null;
            if (currentViewModelItemData != null) {
                value = currentViewModelItemData.getValue();
            }
            // value.getKey() == key, compared by value
            boolean valueIdKey = java.util.Objects.equals((value != null ? value.getKey() : null), categoryKey);
            if (viewModelCategoryDirtyFlags != 0) {
                dirtyFlags |= valueIdKey ? 640L : 320L;
            }
            // Example: a selected key equal to this category's key gives white text on
            // item_circle; a different key gives text_primary on item_stroke.
            titleColor = getColorFromResource(this.titleView, valueIdKey ? com.evnovia.R.color.white : com.evnovia.R.color.text_primary);
            containerBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.container.getContext(), valueIdKey ? com.evnovia.R.drawable.item_circle : com.evnovia.R.drawable.item_stroke);

            // 0xc is the category bit plus full invalidation; only these change the key-based
            // visibility and the name.
            long categoryDirtyFlags = dirtyFlags & 0xcL;
            if (categoryDirtyFlags != 0) {
                // category.getKey() != "setting"
                boolean categoryKeyNotSetting = !"setting".equals(categoryKey);
                // category.getKey() == "setting"
                boolean categoryKeySetting = "setting".equals(categoryKey);
                if (categoryDirtyFlags != 0) {
                    dirtyFlags |= categoryKeyNotSetting ? 2048L : 1024L;
                }
                if ((dirtyFlags & 0xcL) != 0) {
                    dirtyFlags |= categoryKeySetting ? 32L : 16L;
                }
                // Example: key "setting" shows the image and makes the title INVISIBLE, keeping
                // its space; any other key hides the image with GONE and shows the title.
                imageVisibility = categoryKeySetting ? View.VISIBLE : View.GONE;
                titleVisibility = categoryKeyNotSetting ? View.VISIBLE : View.INVISIBLE;
            } else {
                imageVisibility = 0;
                titleVisibility = 0;
            }
            // A null category leaves the name null.
            if ((dirtyFlags & 0xcL) != 0 && category != null) {
                categoryNameKr = category.getNameKr();
            } else {
                categoryNameKr = null;
            }
        } else {
            // These zeros are never applied: every setter below needs a bit within 0xf, and
            // reaching here means none is set.
            containerBackground = null;
            categoryNameKr = null;
            imageVisibility = 0;
            titleVisibility = 0;
            titleColor = 0;
        }
        // Background and text color follow selection, so they update on any bit.
        if ((dirtyFlags & 0xfL) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.container, containerBackground);
            this.titleView.setTextColor(titleColor);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            BindingAdapters.setOnClick(this.container, clickListener, null);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.imageView.setVisibility(imageVisibility);
            TextViewBindings.setTextIfChanged(this.titleView, categoryNameKr);
            this.titleView.setVisibility(titleVisibility);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // category and viewModel are the only variables; other ids return false.
        if (BR.category == variableId) {
            setCategory((com.evnovia.tour.model.Category) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.evnovia.tour.feature.unsplash.UnsplashViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
