/*
 * Shows pages of FontTypeEntity as rows inflated by data binding. onCreateViewHolder() hands each
 * holder the view model and lifecycle owner once; onBindViewHolder() sets the row's entity, an
 * optional square size and a click that calls viewModel.selectFont(). The diff callback lets
 * paging updates rebind only rows whose entities changed.
 */
package app.fontedit;

import app.binding.FontEditLayerBinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;
import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.evnovia.feature.fontEdit.FontEditViewModel;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FontTypeAdapter extends PagingDataAdapter<FontTypeEntity, RecyclerView.ViewHolder> {

    private final FontEditViewModel viewModel;
    private final LifecycleOwner lifecycleOwner;
    /**
     * Side length in pixels for each row's content view; null keeps the layout's own size.
     */
    private Integer itemSize;

    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }

    /**
     * areContentsTheSame() reports a match only when every field is equal, so a change to
     * isDownloading or isSelected counts as a different item; areItemsTheSame() compares ids only.
     */
    private static final DiffUtil.ItemCallback diffCallback = new DiffUtil.ItemCallback() {
        @Override
        public boolean areContentsTheSame(Object oldItem, Object newItem) {
            // sameItem() is full equals: the same id with isSelected going from false to true
            // gives items the same but contents different, so that row is rebound in place.
            return sameItem((FontTypeEntity) oldItem, (FontTypeEntity) newItem);
        }

        @Override
        public boolean areItemsTheSame(Object oldItem, Object newItem) {
            // sameContent() compares only ids, so a renamed font with the same id still counts as
            // the same item.
            return sameContent((FontTypeEntity) oldItem, (FontTypeEntity) newItem);
        }

        public boolean sameItem(FontTypeEntity oldItem, FontTypeEntity newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return Intrinsics.areEqual(oldItem, newItem);
        }

        public boolean sameContent(FontTypeEntity oldItem, FontTypeEntity newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return Intrinsics.areEqual(oldItem.getId(), newItem.getId());
        }
    };

    public FontTypeAdapter(FontEditViewModel viewModel, LifecycleOwner lifecycleOwner, Integer itemSize) {
        super(diffCallback);
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");

        this.viewModel = viewModel;
        this.lifecycleOwner = lifecycleOwner;
        this.itemSize = itemSize;
    }

    /**
     * Bit 4 of mask marks itemSize as omitted; with mask 4, itemSize becomes null whatever was
     * passed.
     */
    public /* synthetic */ FontTypeAdapter(FontEditViewModel viewModel, LifecycleOwner lifecycleOwner, Integer itemSize, int mask, DefaultConstructorMarker marker) {
        this(viewModel, lifecycleOwner, (mask & 4) != 0 ? null : itemSize);
    }

    /**
     * Nothing is notified; rows already bound keep their size until they are bound again.
     */
    public final void setItemSize(Integer itemSize) {
        this.itemSize = itemSize;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // onCreateViewHolder() always returns a FontTypeViewHolder, so this guard only skips
        // holders from elsewhere.
        if (!(holder instanceof FontTypeViewHolder)) {
            return;
        }
        // getItem() also tells paging which position was accessed, which can trigger loading of
        // nearby pages.
        FontTypeEntity currentItem = getItem(position);
        // A null item is a placeholder: the holder is cleared and has no click action.
        if (currentItem == null) {
            ((FontTypeViewHolder) holder).binding.setLayerItem(null);
            holder.itemView.setOnClickListener(null);
            return;
        }
        ((FontTypeViewHolder) holder).bind(currentItem, itemSize);
        // The listener is replaced on every bind, so a recycled row selects the entity it shows
        // now, as captured at bind time.
        holder.itemView.setOnClickListener(view -> viewModel.selectFont(currentItem));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // viewType is ignored; every row uses the same layout.
        return FontTypeViewHolder.Companion.create(parent, viewModel, lifecycleOwner);
    }

    public static final class FontTypeViewHolder extends RecyclerView.ViewHolder {
        private final FontEditLayerBinding binding;

        public static final Companion Companion = new Companion(null);

        public FontTypeViewHolder(FontEditLayerBinding viewBinder) {
            super(viewBinder.getRoot());
            Intrinsics.checkNotNullParameter(viewBinder, "viewBinder");
            binding = viewBinder;
        }

        public static final class Companion {
            public /* synthetic */ Companion(DefaultConstructorMarker marker) {
                this();
            }

            /**
             * Inflated with attachToRoot false because RecyclerView attaches the row itself; the
             * lifecycle owner lets the layout's bindings observe LiveData.
             */
            public final FontTypeViewHolder create(ViewGroup parent, FontEditViewModel viewModel, LifecycleOwner lifecycleOwner) {
                Intrinsics.checkNotNullParameter(parent, "parent");
                Intrinsics.checkNotNullParameter(viewModel, "viewModel");
                Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
                FontEditLayerBinding binding = (FontEditLayerBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), com.evnovia.R.layout.layout_font_type_face_item, parent, false);
                Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
                FontTypeViewHolder viewHolder = new FontTypeViewHolder(binding);
                viewHolder.binding.setFontEditViewModel(viewModel);
                viewHolder.binding.setLifecycleOwner(lifecycleOwner);
                return viewHolder;
            }

            private Companion() {
            }
        }
        /**
         * With itemSize 120 the content becomes 120×120 pixels under fresh params that carry no
         * constraints; with null the params are left alone, so a recycled row keeps any size set
         * earlier.
         */
        public void bind(FontTypeEntity fontTypeEntity, Integer itemSize) {
            Intrinsics.checkNotNullParameter(fontTypeEntity, "fontTypeEntity");
            binding.setLayerItem(fontTypeEntity);
            if(itemSize != null) {
                binding.content.setLayoutParams(
                        new ConstraintLayout.LayoutParams(itemSize, itemSize));
                binding.content.postInvalidate();
            }
        }
    }
}
