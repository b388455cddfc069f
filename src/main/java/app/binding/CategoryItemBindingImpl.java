/*
 * Binds one category row, made of a container, an icon and a label, to the current Category and to
 * the view model's selected-name LiveData. Setters and LiveData changes OR bits into dirtyFlags
 * and request a rebind. executeBindings then takes and clears those bits and recomputes only the
 * views whose inputs changed. A row counts as selected when the LiveData value equals the category
 * id, and that choice sets the background and the label color. Clicks on the container reach
 * onClick, which reads the fields at click time and passes the category to the view model.
 */
package app.binding;

import com.evnovia.BR;
import adapter.BindingAdapters;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import com.evnovia.tour.feature.selectcalli.SelectCalliViewModel;
import com.evnovia.tour.model.Category;

public class CategoryItemBindingImpl extends CategoryItemBinding2 implements callback.ClickHandler.ClickListener {

    /**
     * Both tables are null because the layout has no included layouts and no views kept by id
     * alone, so mapBindings finds the three views by their binding tags.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final LinearLayout container;
    @NonNull
    private final ImageView iconView;
    @NonNull
    private final TextView labelView;
    /**
     * Built once in the constructor with callback id 1. It forwards clicks to onClick on this
     * binding.
     */
    private final View.OnClickListener mCallback4;

    /**
     * Bit 0x1 means the selectedName LiveData changed, 0x2 means a view model was set, 0x4 means a
     * category was set and 0x8 means a full refresh. The field starts at -1, but the constructor's
     * invalidateAll replaces it with 0x8.
     */
    private long dirtyFlags = -1L;

    public CategoryItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three binding slots: index 0 is the root container, 1 the icon and 2 the label.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CategoryItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, used for the selectedName LiveData that executeBindings registers
        // under id 0.
        super(bindingComponent, root, 1
        );
        this.container = (LinearLayout) bindings[0];
        // Each view's binding tag is cleared once the view is stored in its field.
        this.container.setTag(null);
        this.iconView = (ImageView) bindings[1];
        this.iconView.setTag(null);
        this.labelView = (TextView) bindings[2];
        this.labelView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new callback.ClickHandler(this, 1);
        // Forces the first pass to bind every view, including the click listener, which is
        // attached only on a full refresh.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the pending bits under the lock. A setter or LiveData change that
        // arrives during this pass then sets fresh bits and schedules another pass instead of
        // being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Drawable containerBackground = null;
        java.lang.String categoryNameKr = null;
        int labelViewTextColor = 0;
        int labelViewVisibility = 0;
        int iconViewVisibility = 0;

        SelectCalliViewModel viewModel = mViewModel;
        Category category = mCategory;

        // 0xf covers every input, because a change to the selected name, the view model or the
        // category can each change whether this row is selected.
        if ((dirtyFlags & ((long) 0xfL)) != 0) {
            LiveData<java.lang.String> viewModelSelectedName = null;
            java.lang.String categoryId = null;
            boolean categorySelected = false;

            if(viewModel != null) {
                // read viewModel.selectedName
                viewModelSelectedName = viewModel.getSelectedName();
            }
            // Registers the current LiveData in slot 0 in place of any earlier one. With a null
            // view model, null is registered, so nothing is observed and the selected value below
            // reads as null.
            updateLiveDataRegistration(0, viewModelSelectedName);

            if(category != null) {
                // read category.getId()
                categoryId = category.getId();
            }
            // read viewModel.selectedName.getValue() == category.getId()
            categorySelected = java.util.Objects.equals((((viewModelSelectedName) != (null)) ? (viewModelSelectedName.getValue()) : (null)), (categoryId));
            if((dirtyFlags & ((long) 0xfL)) != 0) {
                if(categorySelected) {
                        dirtyFlags |= ((long) 0x80L);
                        dirtyFlags |= ((long) 0x800L);
                }
                else {
                        dirtyFlags |= ((long) 0x40L);
                        dirtyFlags |= ((long) 0x400L);
                }
            }

            // selected and unselected item background
            containerBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.container.getContext(), ((categorySelected) ? (com.evnovia.R.drawable.item_circle) : (com.evnovia.R.drawable.item_stroke)));
            // selected and unselected label color
            labelViewTextColor = getColorFromResource(this.labelView, ((categorySelected) ? (com.evnovia.R.color.white) : (com.evnovia.R.color.text_primary)));

            // 0xc means the category changed or a full refresh is due. Key, name and visibilities
            // depend only on the category, so a change to the view model or the selected name
            // skips this block.
            if ((dirtyFlags & ((long) 0xcL)) != 0) {
                java.lang.String categoryKey = null;
                boolean categoryKeyNotSetting = false;
                boolean categoryKeySetting = false;

                // For key "setting" the label goes INVISIBLE and keeps its space, while the icon
                // becomes VISIBLE. Any other key, null included, shows the label and removes the
                // icon with GONE, so a null category leaves a visible label with no text.
                if(category != null) {
                    // read category.getKey()
                    categoryKey = category.getKey();
                    // read category.getNameKr()
                    categoryNameKr = category.getNameKr();
                }
                // read category.getKey() != "setting"
                categoryKeyNotSetting = !("setting".equals(categoryKey));
                // read category.getKey() == "setting"
                categoryKeySetting = "setting".equals(categoryKey);
                if((dirtyFlags & ((long) 0xcL)) != 0) {
                    if(categoryKeyNotSetting) {
                            dirtyFlags |= ((long) 0x200L);
                    }
                    else {
                            dirtyFlags |= ((long) 0x100L);
                    }
                }
                if((dirtyFlags & ((long) 0xcL)) != 0) {
                    if(categoryKeySetting) {
                            dirtyFlags |= ((long) 0x20L);
                    }
                    else {
                            dirtyFlags |= ((long) 0x10L);
                    }
                }

                // read category.getKey() != "setting" ? View.VISIBLE : View.INVISIBLE
                labelViewVisibility = ((categoryKeyNotSetting) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                // read category.getKey() == "setting" ? View.VISIBLE : View.GONE
                iconViewVisibility = ((categoryKeySetting) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // batch finished
        if ((dirtyFlags & ((long) 0xfL)) != 0) {
            // Background and text color are written on every pass with any bit set, matching the
            // 0xf block that computed them.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.container, containerBackground);
            this.labelView.setTextColor(labelViewTextColor);
        }
        if ((dirtyFlags & ((long) 0x8L)) != 0) {
            // Runs only on a full refresh (0x8). The listener reads mCategory and mViewModel when
            // clicked, so replacing them never needs a new listener.
            BindingAdapters.setOnClick(this.container, this.mCallback4, null);
        }
        // On passes without 0xc these locals keep their defaults, and this mask check keeps those
        // defaults from reaching the icon and label.
        if ((dirtyFlags & ((long) 0xcL)) != 0) {
            this.iconView.setVisibility(iconViewVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelView, categoryNameKr);
            this.labelView.setVisibility(labelViewVisibility);
        }
    }
    // callback impls
    @Override
    public final void onClick(int _internalCallbackId4, android.view.View callbackArg_0) {
        // Fields are read at click time. Without a view model the click does nothing, and a null
        // category is still handed to selectCategory.
        SelectCalliViewModel viewModel = mViewModel;
        Category category = mCategory;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.selectCategory(category);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set, meaning between a setter or LiveData change and the next
        // executeBindings.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns instead of ORing, because bit 0x8 alone opens every block in
            // executeBindings: 0xf, 0xc and 0x8 all contain it.
            dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the selectedName LiveData. Any other slot is not observed and reports
                // no change.
                return onLiveDataChanged(((LiveData) object), fieldId);
        }
        return false;
    }
    private boolean onLiveDataChanged(LiveData LiveData, int fieldId) {
        switch (fieldId) {
            // Field id 0 is a change of the whole LiveData value. It sets 0x1, which only the 0xf
            // block reacts to, so background and color are recomputed while the label text stays
            // as it was.
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setCategory(@Nullable Category Category) {
        this.mCategory = Category;
        synchronized(this) {
            // The bit is set before requestRebind so that the scheduled pass sees the new
            // category.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.category);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable SelectCalliViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 opens only the 0xf block, because a new view model changes the observed LiveData
            // and the selection but not the label.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for an id this layout lacks, so a caller can tell the variable was not
        // applied. A value of the wrong type fails the cast.
        if (BR.category == variableId) {
            setCategory((Category) variable);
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
