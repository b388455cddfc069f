/*
 * Paged RecyclerView adapter that shows BibleMessage items and a single native ad row.
 * getItemViewType returns 0 where the item equals the empty BibleMessage and 1 for everything
 * else. onCreateViewHolder uses that value to inflate either the ad layout or the message layout.
 * Message rows get the shared listener once, at creation, and then receive their item on each
 * bind. Ad rows are filled from the NativeAd held in the adapter at bind time, so setNativeAd must
 * be called before those rows bind if they are to show the ad.
 */
package app.bible;

import app.binding.BibleMessageBindingBase;
import app.binding.AdItemBinding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.evnovia.tour.model.BibleMessage;
import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import androidx.paging.PagingDataAdapter;

import java.util.Objects;

public final class BibleMessageAdapter extends PagingDataAdapter {
    public static final Companion Companion = new Companion();
    /**
     * One static callback instance is shared by every adapter instance and is passed to
     * PagingDataAdapter for diffing pages.
     */
    private static final MessageDiffCallback diffCallback = new MessageDiffCallback();
    private final BibleMessageListener eventHandler;
    /**
     * Null until setNativeAd is called. While it is null, ad rows keep their inflated, unfilled
     * layout.
     */
    private NativeAd nativeAd;

    public static final class MessageDiffCallback extends DiffUtil.ItemCallback<BibleMessage> {
        @Override
        public boolean areContentsTheSame(BibleMessage aOldItem, BibleMessage aNewItem) {
            // Relies on BibleMessage equality. Two rows with equal messages are not redrawn when a
            // new page arrives.
            return Objects.equals(aOldItem, aNewItem);
        }

        @Override
        public boolean areItemsTheSame(BibleMessage aOldItem, BibleMessage aNewItem) {
            // Identity is the message id, so a message whose content changes but whose id stays
            // the same is treated as an update of the same row.
            return aOldItem.getId() == aNewItem.getId();
        }
    }

    public static final class MessageViewHolder extends RecyclerView.ViewHolder {
        public static final MessageViewHolderFactory Companion = new MessageViewHolderFactory();
        private final BibleMessageBindingBase binding;

        public static final class MessageViewHolderFactory {
            public final MessageViewHolder create(ViewGroup viewGroup, BibleMessageListener eventHandler) {
                // attachToRoot is false because the RecyclerView attaches the row itself.
                ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()),
                        com.evnovia.R.layout.layout_bible_item, viewGroup, false);
                MessageViewHolder holder = new MessageViewHolder((BibleMessageBindingBase) binding);
                // The listener is set once per holder here, so every rebind of the holder keeps
                // the same handler.
                holder.binding.setMessageHandler(eventHandler);
                return holder;
            }

            private MessageViewHolderFactory() {
            }
        }

        public MessageViewHolder(BibleMessageBindingBase binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final void bind(BibleMessage bibleMessage) {
            // Only sets the binding variable. The data binding layout decides what the views show
            // from it.
            this.binding.setMessage(bibleMessage);
        }
    }

    public static final class NativeAdViewHolder extends RecyclerView.ViewHolder {
        public static final NativeAdViewHolderFactory Companion = new NativeAdViewHolderFactory();
        private final AdItemBinding viewBinder;

        public static final class NativeAdViewHolderFactory {
            public final NativeAdViewHolder create(ViewGroup viewGroup) {
                ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()),
                        com.evnovia.R.layout.layout_saying_ad, viewGroup, false);
                return new NativeAdViewHolder((AdItemBinding) binding);
            }

            private NativeAdViewHolderFactory() {
            }
        }

        public NativeAdViewHolder(AdItemBinding viewBinder) {
            super(viewBinder.getRoot());
            this.viewBinder = viewBinder;
        }

        /**
         * Fills each ad asset view and registers only the assets the ad supplies with the
         * NativeAdView. Visibility 8 is View.GONE and 0 is View.VISIBLE. A missing headline still
         * gets setText and registration. Missing icon, body, advertiser and call to action hide
         * their views instead.
         */
        private final void populateAd(NativeAd ad) {
            NativeAdView adView = this.viewBinder.adView;
            int transparentColor = ContextCompat.getColor(this.viewBinder.getRoot().getContext(), android.R.color.transparent);
            TextView headlineView = this.viewBinder.headlineView;
            headlineView.setText(ad.getHeadline());
            adView.setHeadlineView(headlineView);
            if (ad.getIcon() == null) {
                this.viewBinder.iconView.setVisibility(8);
            } else {
                NativeAd.Image icon = ad.getIcon();
                // The second null check is on a fresh getIcon call. The icon view is registered
                // only when the image also has a drawable.
                if (icon != null) {
                    Drawable drawable = icon.getDrawable();
                    if (drawable != null) {
                        this.viewBinder.iconView.setImageDrawable(drawable);
                        this.viewBinder.iconView.setBackgroundColor(transparentColor);
                        this.viewBinder.iconView.setVisibility(0);
                        adView.setIconView(this.viewBinder.iconView);
                    }
                }
            }
            // The body text view shows the advertiser when there is one, else the body
            if (ad.getAdvertiser() == null) {
                if (ad.getBody() == null) {
                    this.viewBinder.bodyView.setVisibility(8);
                } else {
                    this.viewBinder.bodyView.setVisibility(0);
                    this.viewBinder.bodyView.setText(ad.getBody());
                    adView.setBodyView(this.viewBinder.bodyView);
                }
            } else {
                // When the ad has an advertiser, the advertiser text takes the body text view and
                // that view is registered as the advertiser view, so the body text is not shown.
                this.viewBinder.bodyView.setText(ad.getAdvertiser());
                this.viewBinder.bodyView.setVisibility(0);
                adView.setAdvertiserView(this.viewBinder.bodyView);
            }
            MediaContent mediaContent = ad.getMediaContent();
            // The placeholder is hidden only when media content exists. Without media, the
            // placeholder and the media view keep their inflated state.
            if (mediaContent != null) {
                this.viewBinder.mediaPlaceholder.setVisibility(8);
                this.viewBinder.mediaView.setMediaContent(mediaContent);
                this.viewBinder.mediaView.setBackgroundColor(transparentColor);
                adView.setMediaView(this.viewBinder.mediaView);
            }
            if (ad.getCallToAction() == null) {
                this.viewBinder.callToActionView.setVisibility(8);
            } else {
                this.viewBinder.callToActionView.setVisibility(0);
                this.viewBinder.callToActionView.setText(ad.getCallToAction());
                adView.setCallToActionView(this.viewBinder.callToActionView);
            }
            // Called after all asset views are registered, as the Google Mobile Ads native API
            // expects. The ad view can then attach the ad to the registered views.
            adView.setNativeAd(ad);
        }

        public final void bindAd(NativeAd nativeAd) {
            populateAd(nativeAd);
        }
    }

    public static final class Companion {
        private Companion() {
        }
    }

    public BibleMessageAdapter(BibleMessageListener eventHandler) {
        // Hands the shared diff callback to PagingDataAdapter, which uses it to compare items when
        // pages are submitted.
        super(diffCallback);
        this.eventHandler = eventHandler;
    }

    // The empty message marks the position of the native ad
    @Override
    public int getItemViewType(int aPosition) {
        // getItem can return null for positions that have not loaded yet. Null does not equal the
        // empty message, so such a position gets view type 1, the message row.
        return !Objects.equals(getItem(aPosition), BibleMessage.Companion.getEmpty()) ? 1 : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder aHolder, int aPosition) {
        BibleMessage item;
        if (aHolder instanceof MessageViewHolder) {
            Object item2 = getItem(aPosition);
            // A null item, such as a not-yet-loaded placeholder, returns without binding, so the
            // row keeps whatever it showed before.
            if (item2 == null || (item = (BibleMessage) item2) == null) {
                return;
            }
            ((MessageViewHolder) aHolder).bind(item);
            return;
        }
        // With no ad set, the ad row is left unfilled until a later rebind after setNativeAd.
        if (aHolder instanceof NativeAdViewHolder) {
            NativeAd nativeAd = this.nativeAd;
            if (nativeAd != null) {
                ((NativeAdViewHolder) aHolder).bindAd(nativeAd);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup aParent, int aViewType) {
        // Must mirror getItemViewType: 0 builds an ad holder and every other value builds a
        // message holder.
        return aViewType == 0 ? NativeAdViewHolder.Companion.create(aParent) : MessageViewHolder.Companion.create(aParent, this.eventHandler);
    }

    public final void setNativeAd(NativeAd nativeAd) {
        // Only stores the ad and does not notify the adapter. Ad rows that are already bound keep
        // their content until they are rebound.
        this.nativeAd = nativeAd;
    }
}
