package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.e_2;

import app.R;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Has no variables and no observed data. D never reports a change, and m() only clears the flags.
 */
public class NativeAdBindingImpl extends NativeAdBinding4  {

    @Nullable
    private static final ViewDataBinding.i_2 sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.nativeAdView, 1);
        sViewsWithIds.put(R.id.mediaView, 2);
        sViewsWithIds.put(R.id.backgroundView, 3);
        sViewsWithIds.put(R.id.advertiserView, 4);
        sViewsWithIds.put(R.id.callToActionView, 5);
        sViewsWithIds.put(R.id.bodyView, 6);
    }

    // ---------------------------------------------------------------
    // CONSTRUCTOR
    // ---------------------------------------------------------------
    public NativeAdBindingImpl(e_2 bindingComponent, @NonNull View root) {
        // Seven binding slots, indices 0 to 6.
        this(bindingComponent, root, C(bindingComponent, root, 7
                , sIncludes, sViewsWithIds));
    }
    private NativeAdBindingImpl(e_2 bindingComponent, View root, Object[] bindings) {
        // A local field count of 0, as nothing is observed. The casts follow the parent
        // constructor's parameter order, not the slot order.
        super(bindingComponent, root, 0
                , (View) bindings[3]
                , (MediaView) bindings[2]
                , (TextView) bindings[1]
                , (NativeAdView) bindings[0]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[4]
        );
        this.nativeAdView.setTag(null);
        N(root);
        // Sets only the full-rebind bit 0x1. m() then clears it without touching any view.
        z();
    }

    // ---------------------------------------------------------------
    // FIELDS
    // ---------------------------------------------------------------
    private long dirtyFlags = -1;

    // ---------------------------------------------------------------
    // DIRTY FLAG CALCULATION
    // ---------------------------------------------------------------
    @Override
    public boolean x() {
        synchronized (this) {
            if (dirtyFlags != 0) { return true; }
        }
        return false;
    }

    @Override
    public void z() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        H();
    }

    @Override
    protected boolean D(int index, Object o, int rebindIndex) {
        return false;
    }

    // ---------------------------------------------------------------
    // UI BINDING
    // ---------------------------------------------------------------
    @Override
    protected void m() {
        // nothing is bound; only the flags are cleared
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
