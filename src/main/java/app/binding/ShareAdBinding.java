/*
 * Binds the share screen. shareEnabled and shareVisible decide whether the included ad and the
 * share layout are shown, and a click on the share layout calls the activity's onShareClick. The
 * included ad layout has its own NativeAdBinding4. This binding sets it as contained, gives it the
 * same lifecycle owner, invalidates it along with itself and runs it at the end of each pass.
 * Setters OR a bit into dirtyFlags (0x2 shareVisible, 0x4 shareEnabled, 0x8 activity, 0x10 full
 * rebind), and executeBindings copies and clears them under the lock.
 */
package app.binding;

import com.evnovia.BR;
import adapter.BindingAdapters;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import callback.ClickHandler;
import com.evnovia.view.activity.ShareActivity;

public class ShareAdBinding extends ShareActivityBindingBase implements ClickHandler.ClickListener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdToIndex;
    static {
        // The array has 10 slots. The include layout_share_ad sits inside the view at slot 0 and
        // takes slot 2, where mapBindings places a binding, not a view; hence the NativeAdBinding4
        // cast.
        includedLayouts = new ViewDataBinding.IncludedLayouts(10);
        includedLayouts.setIncludes(0
                , new String[] {"layout_share_ad"}
                , new int[] {2}
                , new int[] {com.evnovia.R.layout.layout_share_ad});
        viewIdToIndex = new SparseIntArray();
        // Ids listed here get slots 3 to 9. Slots 0 and 1 come from the layout's own tags.
        viewIdToIndex.put(com.evnovia.R.id.actionLayout, 3);
        viewIdToIndex.put(com.evnovia.R.id.shareContentLayout, 4);
        viewIdToIndex.put(com.evnovia.R.id.shareIconView, 5);
        viewIdToIndex.put(com.evnovia.R.id.bottomView, 6);
        viewIdToIndex.put(com.evnovia.R.id.shareSubtitleView, 7);
        viewIdToIndex.put(com.evnovia.R.id.footerView, 8);
        viewIdToIndex.put(com.evnovia.R.id.shareTitleView, 9);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    // variables
    @Nullable
    private final View.OnClickListener clickListener;
    // values
    private long dirtyFlags = -1L;
    public ShareAdBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, includedLayouts, viewIdToIndex));
    }
    private ShareAdBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The count of 1 matches the single case, id 0, that onFieldChange handles.
        super(bindingComponent, view, 1
                , (NativeAdBinding4) bindings[2]
                , (LinearLayout) bindings[1]
                , (TextView) bindings[9]
                , (LinearLayout) bindings[4]
                , (TextView) bindings[7]
                , (LinearLayout) bindings[3]
                , (ImageView) bindings[5]
                , (TextView) bindings[8]
                , (TextView) bindings[6]
                );
        // Sets the included binding as contained in this one before the first pass runs.
        setContainedBinding(this.includedAd);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.layoutRoot.setTag(null);
        setRootTag(view);
        this.clickListener = new ClickHandler(this, 1);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the included ad also counts, since its views are refreshed by this
        // binding's pass.
        if (includedAd.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x10L;
        }
        // The include is invalidated too, so a full rebind also refreshes every ad view.
        includedAd.invalidateAll();
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onIncludedChanged((NativeAdBinding4) observable, fieldId);
        }
        return false;
    }
    private boolean onIncludedChanged(NativeAdBinding4 observable, int fieldId) {
        // 0x1 is in no mask in executeBindings(). The included binding is refreshed instead by executeBindingsOn
        // at the end of every pass.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner down so that the included binding observes under it too.
        this.includedAd.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public void setActivity(@Nullable ShareActivity Activity) {
        this.activity = Activity;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        // 0x8 is in no mask in executeBindings(); onClick reads the activity when the click happens.
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }
    @Override
    public void setShareEnabled(@Nullable Boolean ShareEnabled) {
        this.shareEnabled = ShareEnabled;
        synchronized (this) {
            // 0x4 lies in both 0x16 and 0x14, so it can change both the ad's visibility and the
            // share layout's visibility.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.shareEnabled);
        super.requestRebind();
    }
    @Override
    public void setShareVisible(@Nullable Boolean ShareVisible) {
        this.shareVisible = ShareVisible;
        synchronized (this) {
            // 0x2 lies only in 0x16, so a new shareVisible can change only the share layout's
            // visibility.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.shareVisible);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // variables
        Boolean shareVisible = this.shareVisible;
        Boolean shareEnabled = this.shareEnabled;
        boolean enabledFlag = false;
        int hiddenVisibility = 0;
        boolean visibleFlag = false;
        int basketVisibility = 0;
        // 0x16 covers shareVisible (0x2), shareEnabled (0x4) and a full rebind (0x10). A null
        // shareEnabled unboxes to false.
        if ((dirtyFlags & 0x16L) != 0) {
            enabledFlag = ViewDataBinding.safeUnbox(shareEnabled);
            if ((dirtyFlags & 0x16L) != 0) {
                if (enabledFlag) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x14L) != 0) {
                dirtyFlags |= enabledFlag ? 0x400L : 0x200L;
            }
            // The ad root is VISIBLE (0x0) only when shareEnabled is true; false or null gives
            // GONE (0x8).
            if ((dirtyFlags & 0x14L) != 0) {
                hiddenVisibility = enabledFlag ? 0x0 : 0x8;
            }
        }
        // 0x40 is set above only when shareEnabled was true, so shareVisible is unboxed only in
        // that case.
        if ((dirtyFlags & 0x40L) != 0) {
            visibleFlag = ViewDataBinding.safeUnbox(shareVisible);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            // The share layout is shown only when both flags are true. Enabled true with visible
            // null gives GONE, and enabled false with visible true also gives GONE.
            visibleFlag = enabledFlag ? visibleFlag : false;
            if ((dirtyFlags & 0x16L) != 0) {
                dirtyFlags |= visibleFlag ? 0x100L : 0x80L;
            }
                basketVisibility = visibleFlag ? 0x0 : 0x8;
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.includedAd.getRoot().setVisibility(hiddenVisibility);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            this.layoutRoot.setVisibility(basketVisibility);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Attached only on a full rebind, because the listener object never changes after
            // construction.
            BindingAdapters.setOnClick(this.layoutRoot, this.clickListener, null);
        }
        // Called on every pass regardless of flags, so the included binding's pending changes are
        // applied straight after this one's.
        ViewDataBinding.executeBindingsOn(this.includedAd);
    }
    @Override
    public final void onClick(int _internalCallbackId, View callbackArg_0) {
        // onClick ignores the id because there is one listener. With a null activity the click
        // does nothing.
        ShareActivity Activity = this.activity;
        if (Activity != null) {
            Activity.onShareClick();
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an undeclared id. A value of the wrong type makes the cast throw
        // ClassCastException.
        boolean variableSet = true;
        if (BR.activity == variableId) {
            setActivity((ShareActivity) variable);
        }
        else if (BR.shareEnabled == variableId) {
            setShareEnabled((Boolean) variable);
        }
        else if (BR.shareVisible == variableId) {
            setShareVisible((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
