/*
 * Binds one Saying to a list item: the title shows its name, a RecyclerView is hidden when the
 * saying has no categories, and a click on the item container reports the saying to a
 * SayingClickListener. Setters record a dirty bit and request a rebind. executeBindings snapshots
 * the bits and touches only the affected views. No observable slots are used, so updates come only
 * through setSaying, setListener, setVariable or invalidateAll.
 */
package app.binding;

import com.evnovia.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evnovia.tour.model.Saying;

import java.util.List;

import app.ui.util.TextViewBindings;
import callback.ClickHandler;
import saying.ui.SayingClickListener;
import adapter.BindingAdapters;

public class SayingItemBindingImpl extends SayingListBinding implements ClickHandler.ClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.view.View.OnClickListener clickListener;
    @NonNull
    private final LinearLayout listContainer;

    public SayingItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three tagged views are mapped: 0 the container, 1 the RecyclerView and 2 the title.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SayingItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 0 observable slots, so changes made inside a Saying show only after setSaying
        // or invalidateAll is called again.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[1]
            , (TextView) bindings[2]
            );
        this.recyclerView.setTag(null);
        this.titleText.setTag(null);
        // The container is held only here, outside the base class fields, and it is the view that
        // receives the click listener.
        this.listContainer = (LinearLayout) bindings[0];
        this.listContainer.setTag(null);
        setRootTag(root);
        clickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is the full-rebind bit and the only one that attaches the click listener, so the
            // listener is attached on the first pass.
            mDirtyFlags = 0x4L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change can mark this binding dirty.
        return false;
    }

    @Override
    public void setListener(@Nullable SayingClickListener listener) {
        // Stored in the adapter field. No view reads it, because onClick reads it at click time,
        // so bit 0x2 alone gives executeBindings nothing to update.
        this.adapter = listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    @Override
    public void setSaying(@Nullable com.evnovia.tour.model.Saying saying) {
        this.saying = saying;
        synchronized(this) {
            // 0x1 is the saying bit, and together with 0x4 it forms the 0x5 mask that refreshes
            // the title and the list visibility.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.saying);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // saying
        com.evnovia.tour.model.Saying saying = this.saying;
        // listener
        SayingClickListener listener = this.adapter;
        // listener != null
        boolean listenerJavaLangObjectNull = false;

        // Both values are read when the click happens, so the latest setSaying and setListener
        // win. With no listener the click is dropped, and a null saying is passed on as it is.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {
            listener.onSayingClick(saying);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field/local variables
        int sayingCategoriesEmptyViewGoneViewVisible = 0;
        boolean sayingCategoriesEmpty = false;
        java.lang.String sayingName = null;
        com.evnovia.tour.model.Saying saying = this.saying;
        List sayingCategoriesList = null;

        // Runs for a new saying or a full rebind. A null saying leaves the name null and the empty
        // flag false, so the list stays VISIBLE.
        if ((dirtyFlags & 0x5L) != 0) {

                if (saying != null) {
                    // read saying.categories
                    sayingCategoriesList = saying.getCategories();
                    // read saying.name
                    sayingName = saying.getName();
                }

                // Example: a null categories list keeps the empty flag false and gives VISIBLE, an
                // empty list gives true and GONE, and one category gives VISIBLE.
                if (sayingCategoriesList != null) {
                    // read saying.categories.isEmpty()
                    sayingCategoriesEmpty = sayingCategoriesList.isEmpty();
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(sayingCategoriesEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // read saying.categories.isEmpty() ? View.GONE : View.VISIBLE
                sayingCategoriesEmptyViewGoneViewVisible = ((sayingCategoriesEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        if ((dirtyFlags & 0x5L) != 0) {
            this.recyclerView.setVisibility(sayingCategoriesEmptyViewGoneViewVisible);
            TextViewBindings.setTextIfChanged(this.titleText, sayingName);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The listener instance never changes, so it is attached only on a full rebind and not
            // on every saying change.
            BindingAdapters.setOnClick(this.listContainer, this.clickListener, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Two variables are accepted. Any other id returns false without changing state.
        if (BR.listener == variableId) {
            setListener((SayingClickListener) variable);
        }
        else if (BR.saying == variableId) {
            setSaying((com.evnovia.tour.model.Saying) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
