/*
 * Binds a native ad item layout whose root is a NativeAdView with seven child views found by id.
 * It declares no variables and observes nothing, so executeBindings only clears the dirty flags.
 * Its role is to hand typed view references to its base class.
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

import com.evnovia.R;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

public class NativeAdBinding5 extends AdItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        // Each id maps to a slot in the view array: the root NativeAdView takes slot 0 and these
        // child views take slots 1 to 7.
        sViewsWithIds.put(R.id.native_ad_media, 1);
        sViewsWithIds.put(R.id.native_ad_badge, 2);
        sViewsWithIds.put(R.id.native_ad_headline, 3);
        sViewsWithIds.put(R.id.native_video_subtitle, 4);
        sViewsWithIds.put(R.id.native_ad_call_to_action, 5);
        sViewsWithIds.put(R.id.button_image, 6);
        sViewsWithIds.put(R.id.native_ad_text, 7);
    }

    private long mDirtyFlags = -1;

    public NativeAdBinding5(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots are needed: the root plus seven child views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // No observable objects are registered, so nothing can mark a field as changed.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There are no expressions to apply, so the pass only resets the flags.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks the binding pending until the next pass.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    private NativeAdBinding5(DataBindingComponent component, View view, final Object[] array) {
        // The slots are cast and passed in the order the base constructor declares them, not in
        // slot order.
        super(component, view, 0, (View) array[6], (MediaView) array[5], (TextView) array[2], (NativeAdView) array[0],
              (TextView) array[4], (TextView) array[7], (TextView) array[3], (ImageView) array[1]);
        // Only the root's tag is cleared here, because the child views were located by id.
        this.adView.setTag(null);
        setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so every id is reported as not set.
        boolean variableSet = false;
            return variableSet;
    }
}
