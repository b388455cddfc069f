/*
 * RecyclerView adapter that shows a list of strings with at most one marked row. Each row shows
 * its text and a visibility flag that is true only at the checked position. A click reports the
 * row position and the opposite of its current selected state through a two-argument callback.
 * setItems and setSelectedPosition only replace state and do not notify, so the caller has to
 * refresh the adapter afterwards.
 */
package app.bible;

import app.binding.ShareTextBindingBase;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function2;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ChapterListAdapter extends RecyclerView.Adapter<ChapterListAdapter.ChapterViewHolder> {
    private int mCheckedPosition;
    private final Function2 onItemClick;
    /**
     * The list has no element type, and onBindViewHolder casts each element to String. A
     * non-String element throws ClassCastException when its row binds.
     */
    private List items;

    public ChapterListAdapter(Function2 onClickItem) {
        this.onItemClick = onClickItem;
        this.items = CollectionsKt.emptyList();
        // -1 matches no adapter position, so no row shows as selected until setSelectedPosition is
        // called.
        this.mCheckedPosition = -1;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(ChapterViewHolder holder, int position) {
        // A row is selected only when its position equals mCheckedPosition. For example, with
        // mCheckedPosition 2, row 2 binds true and every other row binds false.
        holder.bind((String) this.items.get(position), this.mCheckedPosition == position, position);
    }

    @Override
    public ChapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return ChapterViewHolder.Companion.create(parent, this.onItemClick);
    }

    public final void setSelectedPosition(int position) {
        // Does not notify the adapter. Rows that are already bound keep their old selected state
        // until they are rebound.
        this.mCheckedPosition = position;
    }

    public final void setItems(List list) {
        // Replaces the list reference without copying or notifying, so later changes to the
        // caller's list show up on the next bind.
        this.items = list;
    }

    public static final class ChapterViewHolder extends RecyclerView.ViewHolder {
        public static final ChapterViewHolderFactory Companion = new ChapterViewHolderFactory();
        private final ShareTextBindingBase binding;
        private final Function2 onItemClick;

        public ChapterViewHolder(ShareTextBindingBase binding, Function2 onClickItem) {
            super(binding.getRoot());
            this.binding = binding;
            this.onItemClick = onClickItem;
        }

        public final void bind(String content, boolean selected, final int position) {
            this.binding.setText(content);
            // The binding's visibility flag follows the selected state of this row.
            this.binding.setVisible(selected);
            // Reports the clicked position together with the toggled selection state
            this.binding.contentView.setOnClickListener(view -> this.onItemClick.invoke(position, !selected));
        }

        public static final class ChapterViewHolderFactory {
            public final ChapterViewHolder create(ViewGroup parent, Function2 onClickItem) {
                ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                        com.evnovia.R.layout.layout_bible_filter_dialog_rv_item, parent, false);
                // The same click callback passed to the adapter is handed to every holder the
                // factory creates.
                return new ChapterViewHolder((ShareTextBindingBase) binding, onClickItem);
            }

            private ChapterViewHolderFactory() {
            }
        }
    }
}
