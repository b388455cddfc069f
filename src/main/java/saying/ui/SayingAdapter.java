/*
 * Shows a paged list of sayings in which some positions are ad slots. Items whose value equals
 * Saying's ad placeholder get view type 0 and an ad holder bound to the single native ad set
 * through setNativeAd; all others get view type 1 and a saying holder. Each saying row holds its
 * own horizontal CategoryAdapter for the saying's categories and passes clicks to the shared
 * listener. Paging diffs match items by id and compare contents by full equality.
 */
package saying.ui;

import app.binding.AdItemBinding;
import app.binding.SayingListBinding;

import posts.SpacingItemDecoration;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evnovia.tour.model.Saying;
import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SayingAdapter extends PagingDataAdapter {

    public static final Companion Companion = new Companion(null);

    /**
     * Shared by all adapter instances and handed to PagingDataAdapter for computing page diffs.
     */
    private static final DiffUtil.ItemCallback diffCallback;

    static {
        diffCallback = new DiffUtil.ItemCallback<Saying>() {
            @Override
            public boolean areItemsTheSame(Saying oldItem, Saying newItem) {
                // Item identity uses the id comparison, so a saying whose fields changed but whose
                // id stayed is updated in place instead of being removed and inserted.
                return isSameContent(oldItem, newItem);
            }

            @Override
            public boolean areContentsTheSame(Saying oldItem, Saying newItem) {
                // The content check uses full equality; when it returns false for a matched id,
                // the row is rebound with the new value.
                return isSameItem(oldItem, newItem);
            }

            // Two sayings have the same contents only when they are fully equal.
            public boolean isSameItem(Saying oldItem, Saying newItem) {
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                return Intrinsics.areEqual(oldItem, newItem);
            }

            // Compares ids only: two sayings with one id are the same item.
            public boolean isSameContent(Saying oldItem, Saying newItem) {
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                return Intrinsics.areEqual(oldItem.getId(), newItem.getId());
            }
        };
    }

    private final SayingClickListener eventHandler;
    /**
     * May be null; ad rows then stay unbound.
     */
    private NativeAd nativeAd;

    public SayingAdapter(SayingClickListener eventHandler) {
        super(diffCallback);
        Intrinsics.checkNotNullParameter(eventHandler, "eventHandler");
        this.eventHandler = eventHandler;
    }

    /**
     * Stores the ad without notifying, so ad rows already on screen keep their old content until
     * they are bound again.
     */
    public final void setNativeAd(NativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: the placeholder gives 0 and any other saying gives 1; onCreateViewHolder uses
        // this to pick the holder type.
        return Intrinsics.areEqual(getItem(position), Saying.Companion.getAdPlaceholder()) ? 0 : 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        if (holder instanceof SayingViewHolder) {
            Saying item = (Saying) getItem(position);
            // Null while paging has not loaded this position; the holder then keeps whatever it
            // showed before.
            if (item != null) {
                ((SayingViewHolder) holder).bindSaying(item);
                return;
            }
            return;
        }
        if (holder instanceof AdViewHolder) {
            NativeAd currentAd = this.nativeAd;
            // With no ad set, the ad row keeps its previous content.
            if (currentAd != null) {
                ((AdViewHolder) holder).bind(currentAd);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Only 0 selects an ad holder; any other type gives a saying holder.
        return viewType == 0 ? AdViewHolder.Companion.create(parent) : SayingViewHolder.Companion.create(parent, this.eventHandler);
    }

    public static final class AdViewHolder extends RecyclerView.ViewHolder {

        private final AdItemBinding binding;

        public static final class Companion {

            private Companion() {
            }

            public final AdViewHolder create(ViewGroup parent) {
                Intrinsics.checkNotNullParameter(parent, "parent");
                ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), com.evnovia.R.layout.layout_saying_ad, parent, false);
                Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
                return new AdViewHolder((AdItemBinding) binding);
            }

            public Companion(DefaultConstructorMarker defaultConstructorMarker) {
                this();
            }
        }

        public static final Companion Companion = new Companion(null);

        public AdViewHolder(AdItemBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "viewBinder");
            this.binding = binding;
        }

        public final void bind(NativeAd nativeAd) {
            Intrinsics.checkNotNullParameter(nativeAd, "nativeAd");
            bindAd(nativeAd);
        }

        /**
         * Fills each asset view and registers it with the NativeAdView, then hands over the ad
         * last so the ad view already knows its assets. Icon and media views only change when a
         * value is present; body and call-to-action are shown or hidden both ways, which matters
         * because holders are recycled.
         */
        private final void bindAd(NativeAd nativeAd) {
            NativeAdView adView = this.binding.adView;
            Intrinsics.checkNotNullExpressionValue(adView, "adView");
            // Transparent background used behind the icon and media views.
            int transparentShade = ContextCompat.getColor(this.binding.getRoot().getContext(), android.R.color.transparent);
            TextView headlineTv = this.binding.headlineView;
            Intrinsics.checkNotNullExpressionValue(headlineTv, "headlineTv");
            headlineTv.setText(nativeAd.getHeadline());
            adView.setHeadlineView(headlineTv);
            // An icon whose drawable is null leaves the icon view's visibility and content as they
            // were and registers nothing.
            if (nativeAd.getIcon() == null) {
                this.binding.iconView.setVisibility(View.GONE);
            } else {
                NativeAd.Image icon = nativeAd.getIcon();
                if (icon != null) {
                    Drawable drawable = icon.getDrawable();
                    if (drawable != null) {
                        this.binding.iconView.setImageDrawable(drawable);
                        this.binding.iconView.setBackgroundColor(transparentShade);
                        this.binding.iconView.setVisibility(View.VISIBLE);
                        adView.setIconView(this.binding.iconView);
                    }
                }
            }
            // One text view serves two assets: the advertiser wins when present and is registered
            // as the advertiser view; otherwise the body, registered as the body view. Example:
            // advertiser and body both set shows only the advertiser; neither set hides the view.
            if (nativeAd.getAdvertiser() == null) {
                if (nativeAd.getBody() == null) {
                    this.binding.bodyView.setVisibility(View.GONE);
                } else {
                    this.binding.bodyView.setVisibility(View.VISIBLE);
                    this.binding.bodyView.setText(nativeAd.getBody());
                    adView.setBodyView(this.binding.bodyView);
                }
            } else {
                this.binding.bodyView.setText(nativeAd.getAdvertiser());
                this.binding.bodyView.setVisibility(View.VISIBLE);
                adView.setAdvertiserView(this.binding.bodyView);
            }
            // When media is present the placeholder is hidden; otherwise the placeholder and media
            // view keep their earlier state.
            MediaContent mediaContent = nativeAd.getMediaContent();
            if (mediaContent != null) {
                this.binding.mediaPlaceholder.setVisibility(View.GONE);
                this.binding.mediaView.setMediaContent(mediaContent);
                this.binding.mediaView.setBackgroundColor(transparentShade);
                adView.setMediaView(this.binding.mediaView);
            }
            if (nativeAd.getCallToAction() == null) {
                this.binding.callToActionView.setVisibility(View.GONE);
            } else {
                this.binding.callToActionView.setVisibility(View.VISIBLE);
                this.binding.callToActionView.setText(nativeAd.getCallToAction());
                adView.setCallToActionView(this.binding.callToActionView);
            }
            adView.setNativeAd(nativeAd);
        }
    }

    /**
     * Holder with no members.
     */
    public static final class Companion {

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }

    }

    public static final class SayingViewHolder extends RecyclerView.ViewHolder {

        private final SayingListBinding binding;
        /**
         * Each row owns one category adapter, created with the holder and reused across binds.
         */
        private final CategoryAdapter categoryAdapter;

        public static final class Companion {

            private Companion() {
            }

            /**
             * Wires the row once: click listener on the binding, horizontal layout, spacing
             * decoration of 8 and the row's category adapter. Doing it here and not at bind keeps
             * decorations from stacking as the holder is recycled.
             */
            public final SayingViewHolder create(ViewGroup parent, SayingClickListener eventHandler) {
                Intrinsics.checkNotNullParameter(parent, "parent");
                Intrinsics.checkNotNullParameter(eventHandler, "eventHandler");
                ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), com.evnovia.R.layout.layout_saying_item, parent, false);
                Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
                SayingViewHolder holder = new SayingViewHolder((SayingListBinding) binding);
                holder.binding.setListener(eventHandler);
                holder.binding.recyclerView.setLayoutManager(new LinearLayoutManager(parent.getContext(), 0, false));
                RecyclerView recyclerView = holder.binding.recyclerView;
                Context context1 = parent.getContext();
                Intrinsics.checkNotNullExpressionValue(context1, "getContext(...)");
                recyclerView.addItemDecoration(new SpacingItemDecoration(context1, 8));
                holder.binding.recyclerView.setAdapter(holder.categoryAdapter);
                return holder;
            }

            public Companion(DefaultConstructorMarker defaultConstructorMarker) {
                this();
            }
        }

        public static final Companion Companion = new Companion(null);

        public SayingViewHolder(SayingListBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "viewBinder");
            this.binding = binding;
            this.categoryAdapter = new CategoryAdapter();
        }

        /**
         * Sets the saying for the layout, then swaps in its categories and refreshes the inner
         * list; the notify is needed because setCategories does not notify. Example: a recycled
         * row that showed three categories and now gets a saying with one redraws with one.
         */
        public final void bindSaying(Saying saying) {
            Intrinsics.checkNotNullParameter(saying, "saying");
            this.binding.setSaying(saying);
            this.categoryAdapter.setCategories(saying.getCategories());
            this.categoryAdapter.notifyDataSetChanged();
        }
    }
}
