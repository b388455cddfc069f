/*
 * Binds a native ad layout whose root is a NativeAdView, with the icon, headline, advertiser, body
 * and call-to-action views found by id. There are no variables, so the binding cycle only raises
 * and clears one dirty bit. The constructor hands the mapped views to NativeAdBinding2 in that
 * class's parameter order, clears the root's tag and calls invalidateAll, whose rebind just resets
 * the flag.
 */
package app.binding;

import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.nativead.NativeAdView;

public class NativeAdBinding3 extends NativeAdBinding2 {

    /**
     * Starts with every bit set; invalidateAll leaves 0x1, and executeBindings resets it to 0.
     */
    private long dirtyFlags = -1;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Ids fill indexes 1 to 5 and index 0 is the root, for six slots in all.
        sViewsWithIds.put(com.evnovia.R.id.iconView, 1);
        sViewsWithIds.put(com.evnovia.R.id.headlineView, 2);
        sViewsWithIds.put(com.evnovia.R.id.advertiserView, 3);
        sViewsWithIds.put(com.evnovia.R.id.bodyView, 4);
        sViewsWithIds.put(com.evnovia.R.id.callToActionView, 5);
    }

    public NativeAdBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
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
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    private NativeAdBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable slots are needed, hence 0. bindings[0] is the NativeAdView root.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (NativeAdView) bindings[0]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (ImageView) bindings[1]
            );
        this.nativeAdView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable ids exist, so every call returns false.
        boolean variableSet = false;
            return variableSet;
    }
}
