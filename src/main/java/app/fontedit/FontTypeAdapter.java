package app.fontedit;

import app.binding.FontEditLayerBinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.v_2;
import androidx.recyclerview.widget.RecyclerView;

import com.evnovia.feature.fontEdit.FontEditViewModel;

import f6.g_2;
import f6.n_2;

import j0.O_2;

/**
 * Paged adapter for FontTypeEntity rows; every holder shares the same view model and lifecycle
 * owner.
 */
public final class FontTypeAdapter extends O_2 {

    private final FontEditViewModel viewModel;
    private final v_2 lifecycleOwner;
    private Integer itemSize;

    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public /* synthetic */ Companion(g_2 marker) {
            this();
        }

        private Companion() {
        }
    }

    /**
     * a() reports a match only when every field is equal, so a change to isDownloading or
     * isSelected counts as a different item; b() compares ids only.
     */
    private static final androidx.recyclerview.widget.h_2.f_2 diffCallback = new androidx.recyclerview.widget.h_2.f_2() {
        @Override
        public boolean a(Object oldItem, Object newItem) {
            return sameItem((FontTypeEntity) oldItem, (FontTypeEntity) newItem);
        }

        @Override
        public boolean b(Object oldItem, Object newItem) {
            return sameContent((FontTypeEntity) oldItem, (FontTypeEntity) newItem);
        }

        public boolean sameItem(FontTypeEntity oldItem, FontTypeEntity newItem) {
            n_2.f(oldItem, "oldItem");
            n_2.f(newItem, "newItem");
            return n_2.a(oldItem, newItem);
        }

        public boolean sameContent(FontTypeEntity oldItem, FontTypeEntity newItem) {
            n_2.f(oldItem, "oldItem");
            n_2.f(newItem, "newItem");
            return n_2.a(oldItem.getId(), newItem.getId());
        }
    };

    public FontTypeAdapter(FontEditViewModel viewModel, v_2 lifecycleOwner, Integer itemSize) {
        super(diffCallback, null, null, 6, null);
        n_2.f(viewModel, "viewModel");
        n_2.f(lifecycleOwner, "lifecycleOwner");

        this.viewModel = viewModel;
        this.lifecycleOwner = lifecycleOwner;
        this.itemSize = itemSize;
    }

    public /* synthetic */ FontTypeAdapter(FontEditViewModel viewModel, v_2 lifecycleOwner, Integer itemSize, int mask, g_2 marker) {
        // Bit 4 in mask means itemSize was omitted; it then defaults to null and bind applies no
        // size.
        this(viewModel, lifecycleOwner, (mask & 4) != 0 ? null : itemSize);
    }

    /**
     * Only holders bound after this call pick up the new size; nothing is notified here.
     */
    public final void setItemSize(Integer itemSize) {
        this.itemSize = itemSize;
    }

    @Override
    public void s(RecyclerView.D_2 holder, int position) {
        n_2.f(holder, "holder");
        // Holders of any other type are left untouched.
        if (!(holder instanceof FontTypeViewHolder)) {
            return;
        }
        FontTypeEntity currentItem = (FontTypeEntity) H(position);
        // A null item leaves the holder showing whatever it last displayed.
        if (currentItem == null) {
            return;
        }
        ((FontTypeViewHolder) holder).bind(currentItem, itemSize);
    }

    @Override
    public RecyclerView.D_2 u(ViewGroup parent, int viewType) {
        n_2.f(parent, "parent");
        // viewType is ignored; every row uses the same layout.
        return FontTypeViewHolder.Companion.create(parent, viewModel, lifecycleOwner);
    }

    public static final class FontTypeViewHolder extends RecyclerView.D_2 {
        private final FontEditLayerBinding binding;

        public static final Companion Companion = new Companion(null);

        public FontTypeViewHolder(FontEditLayerBinding viewBinder) {
            super(viewBinder.v());
            n_2.f(viewBinder, "viewBinder");
            binding = viewBinder;
        }

        public static final class Companion {
            public /* synthetic */ Companion(g_2 marker) {
                this();
            }

            public final FontTypeViewHolder create(ViewGroup parent, FontEditViewModel viewModel, v_2 lifecycleOwner) {
                n_2.f(parent, "parent");
                n_2.f(viewModel, "viewModel");
                n_2.f(lifecycleOwner, "lifecycleOwner");
                // Inflated without attaching to parent, because RecyclerView adds the view itself.
                FontEditLayerBinding binding = (FontEditLayerBinding) androidx.databinding.f_2.e(LayoutInflater.from(parent.getContext()), 2131558516, parent, false);
                n_2.e(binding, "inflate(...)");
                FontTypeViewHolder viewHolder = new FontTypeViewHolder(binding);
                viewHolder.binding.setViewModel(viewModel);
                viewHolder.binding.M(lifecycleOwner);
                return viewHolder;
            }

            private Companion() {
            }
        }
        /**
         * A null itemSize keeps the content's current layout params, which on a recycled holder
         * may be an earlier size; otherwise the same value is used for both dimensions.
         */
        public void bind(FontTypeEntity fontTypeEntity, Integer itemSize) {
            n_2.f(fontTypeEntity, "fontTypeEntity");
            binding.setFontTypeEntity(fontTypeEntity);
            if(itemSize != null) {
                binding.content.setLayoutParams(
                        new ConstraintLayout.b_2(itemSize, itemSize));
                binding.content.postInvalidate();
            }
        }
    }
}
