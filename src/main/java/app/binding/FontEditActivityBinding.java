/*
 * Binds the font edit screen to its view model and activity. Setters and LiveData change callbacks
 * only OR bits into mDirtyFlags and request a rebind. executeBindings later takes and clears those
 * bits and refreshes just the views each bit feeds: content visibility, the size seek bar and its
 * label. Clicks on five text views go through ClickHandler instances carrying a source id, which
 * onClick maps back to activity methods. The activity is read only at click time, so setting it
 * never changes a view.
 */
package app.binding;

import com.evnovia.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.evnovia.feature.fontEdit.FontEditActivity;
import com.evnovia.feature.fontEdit.FontEditViewModel;

import adapter.BindingAdapters;
import callback.ClickHandler;
import app.ui.util.SeekBarBindings;
import app.ui.util.TextViewBindings;

public class FontEditActivityBinding extends FontEditActivityBaseBinding implements ClickHandler.ClickListener {

    /**
     * There are no included layouts and no id-only views, so mapBindings finds all 8 views through
     * binding tags alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    private final @NonNull
    TextView firstOptionText;
    private final @NonNull
    TextView secondOptionText;
    private final @NonNull
    TextView thirdOptionText;
    private final @NonNull
    TextView valueText;
    private final @Nullable
    View.OnClickListener onFirstOptionClick;
    private final @Nullable
    View.OnClickListener onDismissClick;
    private final @Nullable
    View.OnClickListener onThirdOptionClick;
    private final @Nullable
    View.OnClickListener onSecondOptionClick;
    private final @Nullable
    View.OnClickListener onTitleClick;
    /**
     * Bit map: 0x1 visibility LiveData, 0x2 size LiveData, 0x4 viewModel, 0x8 activity, 0x10 full
     * invalidation. It starts as all ones, but the constructor's invalidateAll overwrites it with
     * 0x10.
     */
    private long mDirtyFlags = -1L;

    public FontEditActivityBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an array indexed by the layout's binding positions 0 to 7, which the
        // private constructor casts to the concrete view types.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FontEditActivityBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed-field slots, matching registration ids 0 (visibility)
        // and 1 (size) in executeBindings. Indexes 2, 7, 0 and 1 become titleText, sizeSeekBar,
        // contentLayout and nameText.
        super(bindingComponent, root, 2
                , (TextView) bindings[2]
                , (SeekBar) bindings[7]
                , (LinearLayout) bindings[0]
                , (TextView) bindings[1]
        );
        titleText.setTag(null);
        sizeSeekBar.setTag(null);
        contentLayout.setTag(null);

        firstOptionText = (TextView) bindings[3];
        firstOptionText.setTag(null);

        secondOptionText = (TextView) bindings[4];
        secondOptionText.setTag(null);

        thirdOptionText = (TextView) bindings[5];
        thirdOptionText.setTag(null);

        valueText = (TextView) bindings[6];
        valueText.setTag(null);
        nameText.setTag(null);
        setRootTag(root);
        // listeners
        onFirstOptionClick = new ClickHandler(this, 3);
        // Each ClickHandler reports its id to onClick: 1 for nameText, 2 for the title, 3 to 5 for
        // the three option texts. Listeners are created once here and attached only in the 0x10
        // pass of executeBindings.
        onDismissClick = new ClickHandler(this, 1);
        onThirdOptionClick = new ClickHandler(this, 5);
        onSecondOptionClick = new ClickHandler(this, 4);
        onTitleClick = new ClickHandler(this, 2);
        // Marks everything dirty, so the first executeBindings attaches the listeners and reads
        // both LiveData values.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration. An unknown slot returns
        // false, so no rebind is scheduled.
        switch (localFieldId) {
            case 0:
                return onVisibilityChanged((LiveData<Boolean>) object, fieldId);
            case 1:
                return onValueChanged((LiveData<Integer>) object, fieldId);
        }
        return false;
    }

    private boolean onVisibilityChanged(LiveData<Boolean> viewModelVisibility, int fieldId) {
        // Only fieldId 0, the LiveData value as a whole, sets bit 0x1. Returning true lets the
        // base class schedule a rebind.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    private boolean onValueChanged(LiveData<Integer> viewModelValue, int fieldId) {
        // This follows the same rule as visibility, but sets bit 0x2 so only the seek bar and
        // value label refresh.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    @Override
    public void setActivity(@Nullable FontEditActivity Activity) {
        this.activity = Activity;
        // Bit 0x8 is in none of the executeBindings masks. The new activity takes effect at the
        // next click, because onClick reads the field then.
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable FontEditViewModel ViewModel) {
        this.viewModel = ViewModel;
        // Bit 0x4 is part of masks 0x15 and 0x16, so a new view model re-registers both LiveData
        // observers and re-reads their values.
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg0) {
        // Each case copies the field into a local and skips the call when no activity is set, so
        // clicks before setActivity are dropped. Id 1, attached to nameText, calls
        // onNameTextClick.
        switch (sourceId) {
            case 5: {
                final FontEditActivity activity = this.activity;

                if (activity != null) {
                    activity.onThirdOptionClick();
                }

                return;
            }
            case 4: {
                final FontEditActivity activity = this.activity;

                if (activity != null) {
                    activity.onSecondOptionClick();
                }

                return;
            }
            case 3: {
                final FontEditActivity activity = this.activity;

                if (activity != null) {
                    activity.onFirstOptionClick();
                }

                return;
            }
            case 2: {
                final FontEditActivity activity = this.activity;

                if (activity != null) {
                    activity.onTitleTextClick();
                }

                return;
            }
            case 1: {
                final FontEditActivity activity = this.activity;

                if (activity != null) {
                    activity.onNameTextClick();
                }

                return;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared under the lock, so a change arriving while views update
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        java.lang.String viewmodelgetValueGetValueString = null;
        boolean viewModelgetVisibility = false;
        int viewmodelgetValueGetValuepoint = 0;
        final FontEditViewModel viewModel = this.viewModel;


        // 0x17 is the union of the two read masks below: visibility, size, view model or full
        // invalidation.
        if ((dirtyFlags & 0x17L) != 0) {


            if ((dirtyFlags & 0x15L) != 0) {
                // read viewModel.getContentVisible()
                final LiveData<Boolean> viewModelVisibility = viewModel != null ? viewModel.getContentVisible() : null;
                // Registering slot 0 moves the observer to the current LiveData, or drops it when
                // null, so later changes come back through onFieldChange.
                updateLiveDataRegistration(0, viewModelVisibility);

                // A null view model, LiveData or value unboxes to false, hiding the content.
                viewModelgetVisibility = ViewDataBinding.safeUnbox(viewModelVisibility != null ? viewModelVisibility.getValue() : null);
            }
            if ((dirtyFlags & 0x16L) != 0) {
                // read viewModel.getSize()
                final LiveData<Integer> viewModelValue = viewModel != null ? viewModel.getSize() : null;
                updateLiveDataRegistration(1, viewModelValue);

                // A null value unboxes to 0, so the label shows "10". For example, size 14 puts
                // the seek bar at 14 and the label at "24".
                viewmodelgetValueGetValuepoint = ViewDataBinding.safeUnbox(viewModelValue != null ? viewModelValue.getValue() : null);
                // the shown value is offset by 10 from the seek bar progress
                viewmodelgetValueGetValueString = String.valueOf(viewmodelgetValueGetValuepoint + 10);
            }
        }

        // Only a full invalidation attaches click listeners; ordinary value changes leave them
        // alone.
        if ((dirtyFlags & 0x10L) != 0) {


            BindingAdapters.setOnClick(this.titleText, this.onTitleClick, null);
            BindingAdapters.setOnClick(this.firstOptionText, this.onFirstOptionClick, null);
            BindingAdapters.setOnClick(this.secondOptionText, this.onSecondOptionClick, null);
            BindingAdapters.setOnClick(this.thirdOptionText, this.onThirdOptionClick, null);
            BindingAdapters.setOnClick(this.nameText, this.onDismissClick, null);
        }
        // Progress and label are written together from the same read value, so they agree after
        // each pass.
        if ((dirtyFlags & 0x16L) != 0) {

            SeekBarBindings.setProgress(this.sizeSeekBar, viewmodelgetValueGetValuepoint);
            TextViewBindings.setTextIfChanged(this.valueText, viewmodelgetValueGetValueString);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            BindingAdapters.setVisible(this.contentLayout, viewModelgetVisibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // This returns true while any bit is set, including bits whose values no mask reads, such
        // as the activity bit.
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
            // Assigning instead of OR-ing is enough, because 0x10 is in every mask executeBindings
            // tests.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes a generic BR id to the typed setter. A matching id with the wrong object type
        // throws ClassCastException, and unknown ids return false.
        boolean variableSet = true;
        if (BR.activity == variableId) {
            setActivity((FontEditActivity) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((FontEditViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
