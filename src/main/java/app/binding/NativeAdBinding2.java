/*
 * Abstract holder for a native ad layout. It exposes the NativeAdView and its headline, body,
 * call-to-action and advertiser TextViews, plus an icon ImageView, as public final fields set once
 * in the constructor. It declares no bound variables.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class NativeAdBinding2 extends ViewDataBinding {

    public final android.widget.TextView headlineView;
    public final com.google.android.gms.ads.nativead.NativeAdView nativeAdView;
    public final android.widget.TextView bodyView;
    public final android.widget.TextView callToActionView;
    public final android.widget.TextView advertiserView;
    public final android.widget.ImageView iconView;

    protected NativeAdBinding2(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView headlineView, com.google.android.gms.ads.nativead.NativeAdView nativeAdView, android.widget.TextView bodyView, android.widget.TextView callToActionView, android.widget.TextView advertiserView, android.widget.ImageView iconView
 ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headlineView = headlineView;
        this.nativeAdView = nativeAdView;
        this.bodyView = bodyView;
        this.callToActionView = callToActionView;
        this.advertiserView = advertiserView;
        this.iconView = iconView;
    }
}
