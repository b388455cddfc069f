package app.comment;

import app.binding.CommentItemBinding;

import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.evnovia.tour.R;
import com.evnovia.tour.feature.comment.CommentsViewModel;
import com.evnovia.tour.model.Comment;

import j0.O_2;

public final class CommentsAdapter extends O_2 {
    private final CommentsViewModel viewModel;

    /**
     * a compares whole comments to detect content changes; b compares only ids to detect the same
     * item.
     */
    private static final androidx.recyclerview.widget.h_2.f_2 DIFF_CALLBACK = new androidx.recyclerview.widget.h_2.f_2() {
        public boolean a(Object oldItem, Object newItem) {
            return isSameComment((Comment) oldItem, (Comment) newItem);
        }

        public boolean b(Object oldItem, Object newItem) {
            return hasSameId((Comment) oldItem, (Comment) newItem);
        }

        public boolean isSameComment(Comment comment, Comment other) {
            f6.n_2.f(comment, "oldItem");
            f6.n_2.f(other, "newItem");
            return f6.n_2.a(comment, other);
        }

        public boolean hasSameId(Comment comment, Comment other) {
            f6.n_2.f(comment, "oldItem");
            f6.n_2.f(other, "newItem");
            return f6.n_2.a(comment.getId(), other.getId());
        }
    };
    public static final CompanionObject Companion = new CompanionObject(null);

    public static final class CompanionObject {
        public CompanionObject(f6.g_2 marker) {
            this();
        }
        
        private CompanionObject() {}
    }
    
    public CommentsAdapter(CommentsViewModel viewModel) {
        // The fixed item comparison is shared by every adapter instance.
        super(DIFF_CALLBACK, null, null, 6, null);
        f6.n_2.f(viewModel, "viewModel");
        this.viewModel = viewModel;
    }
    
    /**
     * Only CommentViewHolder is bound; a null item at the position leaves the holder showing its
     * previous content.
     */
    public void s(RecyclerView.ViewHolder holder, int position) {
        f6.n_2.f(holder, "holder");
        if (holder instanceof CommentViewHolder) {
            Comment comment = (Comment) H(position);
            if (comment != null) {
                ((CommentViewHolder) holder).bind(comment);
            }
        }
    }
    
    /**
     * Every view type gets the same comment holder, all sharing the adapter's view model.
     */
    public RecyclerView.ViewHolder u(ViewGroup parent, int viewType) {
        f6.n_2.f(parent, "parent");
        return CommentViewHolder.Companion.create(parent, this.viewModel);
    }
    
    /**
     * One comment row; the avatar opens a menu whose entries depend on who wrote the comment.
     */
    public static final class CommentViewHolder extends RecyclerView.ViewHolder {
        public static final CommentViewHolderFactory Companion = new CommentViewHolderFactory(null);
        private final CommentItemBinding binding;
        private final CommentsViewModel viewModel;

        public static final class CommentViewHolderFactory {
            public CommentViewHolderFactory(f6.g_2 marker) {
                this();
            }

            public final CommentViewHolder create(ViewGroup parent, CommentsViewModel viewModel) {
                f6.n_2.f(parent, "parent");
                f6.n_2.f(viewModel, "viewModel");
                // Inflates without attaching to the parent, because the list adds the row view
                // itself.
                CommentItemBinding binding = (CommentItemBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.comment_item, parent, false);
                f6.n_2.e(binding, "inflate(...)");
                CommentViewHolder holder = new CommentViewHolder(binding, viewModel);
                // The view model is set once here, not in bind, because it is the same for all
                // rows.
                holder.binding.setViewModel(viewModel);
                return holder;
            }

            private CommentViewHolderFactory() {}
        }

        public CommentViewHolder(CommentItemBinding viewBinder, CommentsViewModel viewModel) {
            super(viewBinder.v());
            f6.n_2.f(viewBinder, "viewBinder");
            f6.n_2.f(viewModel, "viewModel");
            this.binding = viewBinder;
            this.viewModel = viewModel;
        }

        private static final void showCommentMenu(CommentViewHolder holder, Comment comment, View view) {
            f6.n_2.f(holder, "this$0");
            f6.n_2.f(comment, "$comment");
            // The menu is anchored to the avatar image.
            PopupMenu menu = new PopupMenu(holder.itemView.getContext(), holder.binding.avatarImage);
            menu.inflate(R.menu.menu_comment_item);
            CommentsViewModel viewModelModel = holder.binding.getViewModel();
            // Own comments keep Delete and lose Report; comments by other users keep Report and
            // lose Delete.
            if (f6.n_2.a(viewModelModel != null ? viewModelModel.getCurrentUserId() : null, comment.getUser().getId())) {
                menu.getMenu().removeItem(R.id.report);
            } else {
                menu.getMenu().removeItem(R.id.delete);
            }
            // Reply is always removed from this menu.
            menu.getMenu().removeItem(R.id.reply);
            menu.setOnMenuItemClickListener(item -> onMenuItemClick(holder, comment, item));
            menu.show();
        }

        private static final boolean onMenuItemClick(CommentViewHolder holder, Comment comment, MenuItem item) {
            f6.n_2.f(holder, "this$0");
            f6.n_2.f(comment, "$comment");
            int itemId = item.getItemId();
            // Any other item does nothing, but the click is still consumed by returning true.
            if (itemId != R.id.delete) {
                if (itemId == R.id.report) {
                    holder.viewModel.requestReport(comment.getId());
                }
            } else {
                holder.viewModel.requestDelete(comment.getId());
            }
            return true;
        }

        public final void bind(Comment comment) {
            f6.n_2.f(comment, "comment");
            this.binding.setComment(comment);
            // The listener is replaced on every bind, so the menu acts on the current comment, not
            // one from a recycled row.
            this.binding.avatarImage.setOnClickListener(view -> showCommentMenu(this, comment, view));
        }
    }
}
