/*
 * Resolves the native ad layout's views into the fields of NativeAdBinding4 and binds nothing
 * else. The constructor maps seven views by slot, passes them to the base in its parameter order
 * and schedules one empty pass. After that, only invalidateAll() sets a flag, since the class has
 * no setters or observed fields.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.evnovia.R;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Has no variables and no observed data. onFieldChange never reports a change, and executeBindings() only clears the flags.
 */
public class NativeAdBindingImpl extends NativeAdBinding4  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * These ids fill slots 1 to 6. Slot 0 is read as the NativeAdView.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.headlineView, 1);
        sViewsWithIds.put(R.id.mediaView, 2);
        sViewsWithIds.put(R.id.backgroundView, 3);
        sViewsWithIds.put(R.id.advertiserView, 4);
        sViewsWithIds.put(R.id.callToActionView, 5);
        sViewsWithIds.put(R.id.bodyView, 6);
    }

    // ---------------------------------------------------------------
    // CONSTRUCTOR
    // ---------------------------------------------------------------
    public NativeAdBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the ad view at 0 and the six id-mapped views at 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7
                , sIncludes, sViewsWithIds));
    }
    private NativeAdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 gives no observable slots. The casts follow the base
        // constructor's parameter order, so bindings[3] is the background view because its id maps
        // to slot 3.
        super(bindingComponent, root, 0
                , (View) bindings[3]
                , (MediaView) bindings[2]
                , (TextView) bindings[1]
                , (NativeAdView) bindings[0]
                , (TextView) bindings[6]
                , (TextView) bindings[5]
                , (TextView) bindings[4]
        );
        this.nativeAdView.setTag(null);
        setRootTag(root);
        // Sets only the full-rebind bit 0x1. executeBindings() then clears it without touching any view.
        invalidateAll();
    }

    // ---------------------------------------------------------------
    // FIELDS
    // ---------------------------------------------------------------
    private long dirtyFlags = -1;

    // ---------------------------------------------------------------
    // DIRTY FLAG CALCULATION
    // ---------------------------------------------------------------
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // After construction only invalidateAll() sets a bit, so this is true only until the
            // next pass runs.
            if (dirtyFlags != 0) { return true; }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int index, Object o, int rebindIndex) {
        // With no observed slots, no index can report a change.
        return false;
    }

    // ---------------------------------------------------------------
    // UI BINDING
    // ---------------------------------------------------------------
    @Override
    protected void executeBindings() {
        // nothing is bound; only the flags are cleared
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable id is accepted, so every call returns false and changes nothing.
        boolean variableSet = false;
            return variableSet;
    }
}
