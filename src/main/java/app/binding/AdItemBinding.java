/*
 * Holds direct references to the eight views of a native ad item so callers can fill in the ad
 * without looking views up by id. A concrete subclass finds the views and passes them to the
 * protected constructor, which hands the binding component, root and observed-field count to
 * ViewDataBinding and then stores each view in a final field.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class AdItemBinding extends ViewDataBinding {
    @NonNull
    public final View mediaPlaceholder;

    @NonNull
    public final MediaView mediaView;

    @NonNull
    public final TextView headlineView;

    @NonNull
    public final NativeAdView adView;

    @NonNull
    public final TextView bodyView;

    @NonNull
    public final TextView callToActionView;

    @NonNull
    public final TextView advertiserView;

    @NonNull
    public final ImageView iconView;

    protected AdItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , View mediaPlaceholder
            , MediaView mediaView
            , TextView headlineView
            , NativeAdView adView
            , TextView bodyView
            , TextView callToActionView
            , TextView advertiserView
            , ImageView iconView
            ) {
        // The superclass call must come first. _localFieldCount is the number of observable fields
        // ViewDataBinding will track for the subclass.
        super(_bindingComponent, _root, _localFieldCount);
        this.mediaPlaceholder = mediaPlaceholder;
        this.mediaView = mediaView;
        this.headlineView = headlineView;
        this.adView = adView;
        this.bodyView = bodyView;
        this.callToActionView = callToActionView;
        this.advertiserView = advertiserView;
        this.iconView = iconView;
    }
}
