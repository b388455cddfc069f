/*
 * Abstract binding base that exposes the views of a native ad layout: a background view, a media
 * view, the NativeAdView itself, and four text views for headline, body, call to action and
 * advertiser. It has no bound variables, so callers only read its public fields.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

public abstract class NativeAdBinding4 extends ViewDataBinding {
  public final View backgroundView;
  public final MediaView mediaView;
  public final NativeAdView nativeAdView;
  public final TextView advertiserView;
  public final TextView headlineView;
  public final TextView bodyView;
  public final TextView callToActionView;
  /**
   * Parameter order (background, media, headline, ad view, body, call to action, advertiser)
   * differs from field order, so callers must follow the parameters.
   */
  protected NativeAdBinding4(Object bindingComponent, View root, int localFieldCount,
      View backgroundView, MediaView mediaView, TextView headlineView, NativeAdView nativeAdView,
      TextView bodyView, TextView callToActionView, TextView advertiserView) {
    super(bindingComponent, root, localFieldCount);
    this.backgroundView = backgroundView;
    this.mediaView = mediaView;
    this.headlineView = headlineView;
    this.nativeAdView = nativeAdView;
    this.bodyView = bodyView;
    this.callToActionView = callToActionView;
    this.advertiserView = advertiserView;
  }
}
