/*
 * Binds a native ad layout. Its eight views, the ad container, media view and placeholder, icon,
 * advertiser, headline, body and call to action, are found once and handed to AdItemBinding as
 * fields. No variables are bound: setVariable accepts none and executeBindings only clears the
 * pending flags. The binding therefore serves to look the views up.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

public class NativeAdBinding extends AdItemBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdToIndex;
    static {
        // Ids listed here get slots 1 to 7. Slot 0 is filled by mapBindings from the layout, and
        // the constructor casts it to NativeAdView.
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(com.evnovia.R.id.mediaView, 1);
        viewIdToIndex.put(com.evnovia.R.id.mediaPlaceholder, 2);
        viewIdToIndex.put(com.evnovia.R.id.iconView, 3);
        viewIdToIndex.put(com.evnovia.R.id.advertiserView, 4);
        viewIdToIndex.put(com.evnovia.R.id.headlineView, 5);
        viewIdToIndex.put(com.evnovia.R.id.bodyView, 6);
        viewIdToIndex.put(com.evnovia.R.id.callToActionView, 7);
    }
    // values
    private long dirtyFlags = -1L;
    public NativeAdBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // 8 is the array size: slot 0 plus the seven mapped ids.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, includedLayouts, viewIdToIndex));
    }
    private NativeAdBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The views are passed in the parameter order of the AdItemBinding constructor, not in
        // slot order. For example, slot 2 (mediaPlaceholder) goes first and slot 0 (the
        // NativeAdView) goes fourth.
        super(bindingComponent, view, 0
                , (View) bindings[2]
                , (MediaView) bindings[1]
                , (TextView) bindings[5]
                , (NativeAdView) bindings[0]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
                , (TextView) bindings[4]
                , (ImageView) bindings[3]
                );
        // Only the ad view's tag is cleared; the other views were found through the id map.
        this.adView.setTag(null);
        setRootTag(view);
        // Sets dirtyFlags to 0x1 so that one pass runs, which clears the flags to 0.
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        // nothing is bound, only the pending flags are cleared
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Always false, because no variable ids are declared here.
        boolean variableSet = false;
            return variableSet;
    }
}
