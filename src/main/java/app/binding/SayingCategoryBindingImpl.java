/*
 * Draws one category item and highlights it when its key equals the key currently selected in a
 * SayingViewModel. The selected LiveData is observed in slot 0, so a change of selection restyles
 * every row bound to the same view model. Setters and LiveData callbacks set bits in dirtyFlags.
 * executeBindings copies and clears them, recomputes the highlight, and then sets the background,
 * text color, label and click listener as their bits require. A tap reports this row's category
 * back to the view model.
 */
package app.binding;

import com.evnovia.BR;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import adapter.BindingAdapters;
import callback.ClickHandler;
import util.IdentifiedValue;

import com.evnovia.feature.saying.SayingViewModel;
import com.evnovia.tour.model.Category;

public class SayingCategoryBindingImpl extends SayingCategoryBinding implements ClickHandler.ClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // No view is found by id. Both the FrameLayout root (slot 0) and the category text (slot
        // 1) are located through their tags.
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final TextView categoryText;
    @NonNull
    private final FrameLayout rootLayout;
    // listeners
    private final View.OnClickListener clickListener;

    // bit set of pending changes; -1 marks everything dirty
    private long dirtyFlags = -1L;

    public SayingCategoryBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2,
                sIncludes, sViewsWithIds));
    }

    private SayingCategoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observable field: slot 0, for viewModel.selected.
        super(bindingComponent, root, 1
        );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.categoryText = (TextView) bindings[1];
        this.categoryText.setTag(null);
        setRootTag(root);
        clickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelSelected((LiveData<IdentifiedValue<String>>) object
                        , fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelSelected(LiveData<IdentifiedValue<String>> ViewModelSelected,
                                              int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Bit 0x1 is inside 0xf, so a new selection redoes the highlight. It does not
                    // redo the label, which depends on 0xc.
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setCategory(@Nullable Category category) {
        this.category = category;
        synchronized (this) {
            // 0x4 is in both 0xf and 0xc, so a new category redoes both the highlight and the
            // label.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.category);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable SayingViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x2 is only in 0xf, since the label does not depend on the view model.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public final void onClick(int cb, View view) {
        // viewModel
        SayingViewModel viewModel = this.viewModel;
        // category
        Category category = this.category;
        // The category is passed even when null. Without a view model the tap does nothing.
        if (viewModel != null) {
            viewModel.selectCategory(category);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copied and cleared under the lock, so setters running meanwhile mark bits for the next
        // pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String categoryNameKr = null;
        String categoryKey = null;
        String selectedKey = null;
        boolean activityDataSelectedKeyEqualsCategoryKey = false;
        LiveData<IdentifiedValue<String>> viewModelSelected = null;
        IdentifiedValue<String> activityDataSelected = null;
        Category category = this.category;
        SayingViewModel viewModel = this.viewModel;
        int categoryTextViewColorPrimary = 0;
        Drawable rootLayoutAndroidDrawableItemCircleDrawableRootLayoutAndroidDrawableItemStrokeDrawable = null;

        // 0xf means any of: selection changed, view model set, category set, or full refresh.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xfL) != 0) {

                if (viewModel != null) {
                    // read viewModel.selected
                    viewModelSelected = viewModel.getSelected();
                }
                // Keeps slot 0 on the current view model's selected LiveData, or on nothing when
                // there is no view model.
                updateLiveDataRegistration(0, viewModelSelected);


                if (category != null) {
                    // read category.key
                    categoryKey = category.getKey();
                }


                if (viewModelSelected != null) {
                    activityDataSelected = viewModelSelected.getValue();
                }


                // selectedKey stays null when there is no view model, no selected value, or a
                // value without a key. In the comparison below, two null keys count as a match, so
                // a category without a key is highlighted whenever selectedKey is null. Example:
                // selected "b" against category "b" matches; "b" against "c" does not.
                if (activityDataSelected != null) {
                    // read viewModel.selected.key
                    selectedKey = activityDataSelected.getKey();
                }


                // the keys are compared by value
                activityDataSelectedKeyEqualsCategoryKey = (selectedKey) == null ? (categoryKey) == null : selectedKey.equals(categoryKey);
                if ((dirtyFlags & 0xfL) != 0) {
                    if (activityDataSelectedKeyEqualsCategoryKey) {
                        dirtyFlags |= 0xa0L;
                    } else {
                        dirtyFlags |= 0x50L;
                    }
                }
            }

            // the selected category gets its own text color and background
            categoryTextViewColorPrimary = ViewDataBinding.getColorFromResource(this.categoryText, activityDataSelectedKeyEqualsCategoryKey ? com.evnovia.R.color.white : com.evnovia.R.color.text_primary);
            // A match gives white text on item_circle; no match gives text_primary on item_stroke.
            rootLayoutAndroidDrawableItemCircleDrawableRootLayoutAndroidDrawableItemStrokeDrawable = AppCompatResources.getDrawable(this.rootLayout.getContext(), activityDataSelectedKeyEqualsCategoryKey ? com.evnovia.R.drawable.item_circle : com.evnovia.R.drawable.item_stroke);
        }
        // The label needs only the category, so it is refreshed by 0x4 or 0x8 and not by selection
        // or view model changes.
        if ((dirtyFlags & 0xcL) != 0) {

            // read category
            if (category != null) {
                // read category.nameKr
                categoryNameKr = category.getNameKr();
            }
        }
        if ((dirtyFlags & 0xfL) != 0) {
            ViewBindingAdapter.setBackground(this.rootLayout, rootLayoutAndroidDrawableItemCircleDrawableRootLayoutAndroidDrawableItemStrokeDrawable);
            this.categoryText.setTextColor(categoryTextViewColorPrimary);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The listener is final, so only a full refresh (0x8) attaches it. The whole root is
            // the tap target.
            BindingAdapters.setOnClick(this.rootLayout, this.clickListener, (java.lang.Long) null);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.categoryText, categoryNameKr);
        }
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x8 lies in both 0xf and 0xc and also drives the listener, so this bit alone
            // restores every binding.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.category == variableId) {
            setCategory((Category) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((SayingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
