/*
 * Binds a list layout to its view model. Three live data values set the progress bar's visibility,
 * the content layout's visibility and the alpha of the top and bottom rows, and six views forward
 * taps to the view model or the listener. Setters and live data callbacks OR bits into dirtyFlags
 * and request a rebind. executeBindings() takes and clears those bits under the lock, then reads
 * and applies only the parts whose masks match. Click listeners are attached once, on the full
 * rebind that the constructor's invalidateAll() sets.
 */
package app.binding;

import com.evnovia.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.evnovia.R;
import adapter.BindingAdapters;
import callback.ClickHandler;
import app.fontedit.FontSelectBottomSheet;
import kotlin.Pair;

import com.evnovia.feature.fontEdit.FontEditViewModel;

public class FontEditListBindingImpl extends FontEditListBinding implements ClickHandler.ClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Gives recyclerView slot 9 in the array that mapBindings builds. The views with binding
     * expressions take slots 0 to 8.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.recyclerView, 9);
    }

    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final LinearLayout contentLayout;
    @NonNull
    private final TextView statusView;
    @NonNull
    private final ProgressBar progressBar;
    @NonNull
    private final AppCompatImageView firstIconView;
    @NonNull
    private final AppCompatImageView secondIconView;

    /**
     * The number given to each ClickHandler comes back as the state argument of onClick, which
     * uses it to pick the action.
     */
    @NonNull
    private final android.view.View.OnClickListener callback5;

    @NonNull
    private final android.view.View.OnClickListener callback3;

    @NonNull
    private final android.view.View.OnClickListener callback1;

    @NonNull
    private final android.view.View.OnClickListener callback4;

    @NonNull
    private final android.view.View.OnClickListener callback2;

    @NonNull
    private final android.view.View.OnClickListener callback6;

    // ---------------------------------------------------------------
    // CONSTRUCTOR
    // ---------------------------------------------------------------
    public FontEditListBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root layout at 0 and the nine other views at 1 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10
                , sIncludes, sViewsWithIds));
    }
    private FontEditListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 3 gives observed slots 0, 1 and 2. executeBindings() registers loading, content
        // and shadowParams there, and onFieldChange routes the same indices to flags 0x1, 0x2 and 0x4.
        super(bindingComponent, root, 3
                , (TextView) bindings[3]
                , (LinearLayout) bindings[1]
                , (LinearLayout) bindings[2]
                , (RecyclerView) bindings[9]
        );
        this.titleView.setTag(null);
        this.topLayout.setTag(null);
        this.bottomLayout.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (LinearLayout) bindings[4];
        this.contentLayout.setTag(null);
        this.statusView = (TextView) bindings[5];
        this.statusView.setTag(null);
        this.progressBar = (ProgressBar) bindings[6];
        this.progressBar.setTag(null);
        this.firstIconView = (AppCompatImageView) bindings[7];
        this.firstIconView.setTag(null);
        this.secondIconView = (AppCompatImageView) bindings[8];
        this.secondIconView.setTag(null);
        setRootTag(root);
        // listeners
        this.callback5 = new ClickHandler(this, 5);
        this.callback3 = new ClickHandler(this, 3);
        this.callback1 = new ClickHandler(this, 1);
        this.callback4 = new ClickHandler(this, 4);
        this.callback2 = new ClickHandler(this, 2);
        this.callback6 = new ClickHandler(this, 6);
        // Replaces the all-ones start value with 0x20. The first executeBindings() then reads all three live
        // data and attaches the six click listeners.
        invalidateAll();
    }

    // ---------------------------------------------------------------
    // FIELDS
    // ---------------------------------------------------------------
    // bits 0x1/0x2/0x4: live data changed, 0x8: view model set, 0x10: listener set, 0x20: full rebind
    private long dirtyFlags = -1;

    // ---------------------------------------------------------------
    // LISTENER SETTER
    // ---------------------------------------------------------------
    @Override
    public void setListener(@Nullable FontSelectBottomSheet listener) {
        // Bit 0x10 is outside every mask in executeBindings(), so a new listener triggers no view update.
        // onClick reads this field at click time.
        this.listener = listener;
        synchronized(this) {
            this.dirtyFlags |= 0x10L;
        }
        // Outer observers of this binding hear of the new listener. requestRebind schedules a pass
        // instead of running executeBindings() here.
        this.notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    // ---------------------------------------------------------------
    // VIEWMODEL SETTERS
    // ---------------------------------------------------------------
    @Override
    public void setViewModel(@Nullable FontEditViewModel viewModel) {
        // The field is set before the flag so the next executeBindings() reads all three live data from the new
        // model.
        this.viewModel = viewModel;
        synchronized(this) {
            this.dirtyFlags |= 0x8L;
        }
        // A null model still sets 0x8. The next pass then reads no live data and shows the false
        // case: progress bar and content gone, both rows at 0.6 alpha.
        this.notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    // ---------------------------------------------------------------
    // DIRTY FLAG CALCULATION
    // ---------------------------------------------------------------
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any leftover bit counts, including the 0x10 listener bit, which changes no view.
            if (dirtyFlags != 0) { return true; }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning instead of OR-ing drops earlier bits. 0x20 is in every mask that
            // executeBindings() tests, so every view is refreshed.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int index, Object o, int rebindIndex) {
        // index is the slot given to updateLiveDataRegistration. An unknown index returns false,
        // meaning nothing changed.
        switch (index) {
            case 0 : return onChangeLoadingData((LiveData) o, rebindIndex);
            case 1 : return onChangeContentData((LiveData) o, rebindIndex);
            // Index 2 carries the live data from getShadowParams, registered by updateLiveDataRegistration(2, ...) in executeBindings().
            case 2 : return onChangeErrorData((LiveData) o, rebindIndex);
        }
        return false;
    }

    // ---------------------------------------------------------------
    // ON CHANGE HANDLERS
    // ---------------------------------------------------------------
    private boolean onChangeLoadingData(LiveData ldata, int rebindIndex) {
        // Only rebind index 0 is handled. Returning true reports that a rebind is needed, and bit
        // 0x1 selects the loading part of the next pass.
        if (rebindIndex != 0) { return false; }

        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        return true;
    }

    private boolean onChangeContentData(LiveData ldata, int rebindIndex) {
        // Same as the loading handler, with bit 0x2 selecting the content part.
        if (rebindIndex != 0) { return false; }

        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        return true;
    }

    private boolean onChangeErrorData(LiveData ldata, int rebindIndex) {
        // Same as the loading handler, with bit 0x4 selecting the shadowParams part.
        if (rebindIndex != 0) { return false; }

        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        return true;
    }

    // ---------------------------------------------------------------
    // UI BINDING
    // ---------------------------------------------------------------
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Caches the flags and clean them up.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once into a local, so every part of this pass uses the same model even if
        // setViewModel runs meanwhile.
        FontEditViewModel viewModel = this.viewModel;
        int progressBarVisibility;
        int contentLayoutVisibility;
        float bottomLayoutAlpha;
        float topLayoutAlpha;
        // 0x2f covers the three live data bits, the view model bit 0x8 and full rebind 0x20.
        // Example: flags of only 0x10 give 0x10 & 0x2f = 0, so every read is skipped and none of
        // the setters below match.
        if ((dirtyFlags & 0x2fL) != 0) {
            // read viewModel.loading.getValue()
            if ((dirtyFlags & 0x29L) != 0) {
                LiveData ldata = null;
                // With no view model, ldata stays null and the value unboxes to false.
                if (viewModel != null) { ldata = viewModel.getLoading(); }
                this.updateLiveDataRegistration(0, ldata);
                // safeUnbox turns a null Boolean into false, so an unset loading value hides the
                // progress bar.
                boolean viewModelLoadingGetValue = ViewDataBinding.safeUnbox(ldata != null ? (Boolean) ldata.getValue() : null);
                if ((dirtyFlags & 0x29L) != 0) {
                    dirtyFlags |= viewModelLoadingGetValue ? 512L : 256L;
                }
                progressBarVisibility = viewModelLoadingGetValue ? View.VISIBLE : View.GONE;
            } else {
                // Placeholder only: the progress bar setter below checks the same 0x29 mask, so
                // this value is never applied.
                progressBarVisibility = 0;
            }
            // read viewModel.content.getValue()
            if ((dirtyFlags & 0x2aL) != 0) {
                LiveData ldata = null;
                if (viewModel != null) { ldata = viewModel.getContent(); }
                this.updateLiveDataRegistration(1, ldata);
                boolean viewModelContentGetValue = ViewDataBinding.safeUnbox(ldata != null ? (Boolean) ldata.getValue() : null);
                if ((dirtyFlags & 0x2aL) != 0) {
                    dirtyFlags |= viewModelContentGetValue ? 2048L : 1024L;
                }
                contentLayoutVisibility = viewModelContentGetValue ? View.VISIBLE : View.GONE;
            } else {
                // Never applied, for the same reason as the progress bar placeholder.
                contentLayoutVisibility = 0;
            }
            // read viewModel.shadowParams.getValue()
            if ((dirtyFlags & 0x2cL) != 0) {
                LiveData ldata1 = null;
                if (viewModel != null) { ldata1 = viewModel.getShadowParams(); }
                this.updateLiveDataRegistration(2, ldata1);
                Pair ldataGetValue;
                if (ldata1 != null) {
                    // The value is cast to a kotlin Pair. first drives the top row and second
                    // drives the bottom row.
                    ldataGetValue = (Pair) ldata1.getValue();
                } else {
                    ldataGetValue = null;
                }
                Boolean viewModelShadowParamsGetValueFirst;
                Boolean viewModelShadowParamsGetValueSecond;
                // A null pair leaves both halves null, which unbox to false, so both rows dim to
                // 0.6.
                if (ldataGetValue != null) {
                    viewModelShadowParamsGetValueFirst = (Boolean) ldataGetValue.getFirst();
                    viewModelShadowParamsGetValueSecond = (Boolean) ldataGetValue.getSecond();
                } else {
                    viewModelShadowParamsGetValueSecond = null;
                    viewModelShadowParamsGetValueFirst = null;
                }
                boolean firstEnabled = ViewDataBinding.safeUnbox(viewModelShadowParamsGetValueFirst);
                boolean secondEnabled = ViewDataBinding.safeUnbox(viewModelShadowParamsGetValueSecond);
                if ((dirtyFlags & 0x2cL) != 0) {
                    dirtyFlags |= firstEnabled ? 128L : 64L;
                }
                if ((dirtyFlags & 0x2cL) != 0) {
                    dirtyFlags |= secondEnabled ? 8192L : 4096L;
                }
                // Worked example: Pair(true, false) gives topLayoutAlpha 1.0 and bottomLayoutAlpha
                // 0.6. The negated test gives the same true-to-1.0 mapping as the top row's.
                bottomLayoutAlpha = !secondEnabled ? 0.6f : 1.0f;
                topLayoutAlpha = firstEnabled ? 1.0f : 0.6f;
            } else {
                bottomLayoutAlpha = 0.0f;
                topLayoutAlpha = 0.0f;
            }
        } else {
            // Reached when no live data, model or full-rebind bit is set. These values are never
            // applied, because every setter below needs a bit from 0x2f.
            bottomLayoutAlpha = 0.0f;
            progressBarVisibility = 0;
            topLayoutAlpha = 0.0f;
            contentLayoutVisibility = 0;
        }
        // Bind call backs
        if ((dirtyFlags & 0x20L) != 0) {
            // Click behaviors
            BindingAdapters.setOnClick(this.titleView, this.callback3, null);
            // Runs only on a full rebind (0x20), which only invalidateAll() sets, so each listener is attached
            // once.
            BindingAdapters.setOnClick(this.topLayout, this.callback1, null);
            BindingAdapters.setOnClick(this.bottomLayout, this.callback2, null);
            BindingAdapters.setOnClick(this.statusView, this.callback4, null);
            BindingAdapters.setOnClick(this.firstIconView, this.callback5, null);
            BindingAdapters.setOnClick(this.secondIconView, this.callback6, null);
        }
        // setter for topLayout and bottomLayout
        if ((dirtyFlags & 0x2cL) != 0 && ViewDataBinding.getBuildSdkInt() >= 11) {
            // setAlpha needs API level 11, hence the SDK check. Below that level the rows keep
            // their current alpha.
            this.topLayout.setAlpha(topLayoutAlpha);
            this.bottomLayout.setAlpha(bottomLayoutAlpha);
        }
        // setter for contentLayout
        if ((dirtyFlags & 0x2aL) != 0) {
            // Applied only under 0x2a, the same mask as the content read, so a skipped read never
            // pushes the placeholder 0.
            this.contentLayout.setVisibility(contentLayoutVisibility);
        }
        // setter for progressBar
        if ((dirtyFlags & 0x29L) != 0) {
            // Guarded by 0x29, matching the loading read above.
            this.progressBar.setVisibility(progressBarVisibility);
        }
    }
    @Override
    public final void onClick(int state, View view) {
        // call implementation
        switch (state) {
            case 1: {
                // The states match the callback numbers bound in executeBindings(): 1 top, 2 bottom, 3 title, 4
                // status, 5 and 6 the icons. Each case reads its target at click time and does
                // nothing when it is null.
                FontEditViewModel viewModelV0 = this.viewModel;
                if (viewModelV0 != null) { viewModelV0.onTopLayoutClick(); }
                break;
            }
            case 2: {
                FontEditViewModel viewModelV0 = this.viewModel;
                if (viewModelV0 != null) { viewModelV0.onBottomLayoutClick(); }
                break;
            }
            case 3: {
                // Title taps go to the listener, not the view model, so they do not depend on a
                // view model being set.
                FontSelectBottomSheet listenerA2V0 = this.listener;
                if (listenerA2V0 != null) { listenerA2V0.onTitleClicked(); }
                break;
            }
            case 4: {
                FontEditViewModel viewModelV0 = this.viewModel;
                if (viewModelV0 != null) { viewModelV0.onStatusClick(); }
                break;
            }
            case 5: {
                // The listener is used as a BottomSheetDialogFragment, so FontSelectBottomSheet
                // must remain a subclass of it. Both icon taps dismiss the sheet.
                com.google.android.material.bottomsheet.BottomSheetDialogFragment listenerA2V1 = this.listener;
                if (listenerA2V1 != null) { listenerA2V1.dismiss(); }
                break;
            }
            case 6: {
                com.google.android.material.bottomsheet.BottomSheetDialogFragment listenerA2V2 = this.listener;
                if (listenerA2V2 != null) { listenerA2V2.dismiss(); }
                break;
            }
            // Unknown states do nothing.
            default:
                break;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true only for the listener and view model ids. Any other id leaves the binding
        // unchanged. A value of the wrong type makes the cast throw ClassCastException.
        boolean variableSet = true;
        if (BR.listener == variableId) {
            setListener((FontSelectBottomSheet) variable);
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
