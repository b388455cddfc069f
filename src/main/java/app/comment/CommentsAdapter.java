/*
 * Shows paged comments in a RecyclerView. The paging adapter diffs incoming pages with
 * DIFF_CALLBACK, onCreateViewHolder builds a data-bound row for every position, and
 * onBindViewHolder hands each loaded comment to its holder. Every row shares the CommentsViewModel
 * given to the adapter. Tapping a row's avatar opens a popup whose choices depend on whether the
 * current user wrote the comment, and the chosen action goes back to the view model by comment id.
 */
package app.comment;

import app.binding.CommentItemBinding;

import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;

import androidx.databinding.DataBindingUtil;
import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.evnovia.R;
import com.evnovia.tour.feature.comment.CommentsViewModel;
import com.evnovia.tour.model.Comment;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CommentsAdapter extends PagingDataAdapter {
    private final CommentsViewModel viewModel;

    /**
     * areContentsTheSame compares whole comments to detect content changes; areItemsTheSame
     * compares only ids to detect the same item.
     */
    private static final DiffUtil.ItemCallback DIFF_CALLBACK = new DiffUtil.ItemCallback() {
        // Called only after areItemsTheSame is true. A comment with the same id but, say, edited
        // text fails equals here, so its row is rebound in place rather than removed and inserted.
        public boolean areContentsTheSame(Object oldItem, Object newItem) {
            return isSameComment((Comment) oldItem, (Comment) newItem);
        }

        public boolean areItemsTheSame(Object oldItem, Object newItem) {
            return hasSameId((Comment) oldItem, (Comment) newItem);
        }

        public boolean isSameComment(Comment comment, Comment other) {
            Intrinsics.checkNotNullParameter(comment, "oldItem");
            Intrinsics.checkNotNullParameter(other, "newItem");
            return Intrinsics.areEqual(comment, other);
        }

        public boolean hasSameId(Comment comment, Comment other) {
            Intrinsics.checkNotNullParameter(comment, "oldItem");
            Intrinsics.checkNotNullParameter(other, "newItem");
            return Intrinsics.areEqual(comment.getId(), other.getId());
        }
    };
    public static final CompanionObject Companion = new CompanionObject(null);

    public static final class CompanionObject {
        public CompanionObject(DefaultConstructorMarker marker) {
            this();
        }
        
        private CompanionObject() {}
    }
    
    public CommentsAdapter(CommentsViewModel viewModel) {
        super(DIFF_CALLBACK);
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        this.viewModel = viewModel;
    }
    
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // getItem returns null for a position not yet loaded, and such a row is left unbound.
        if (holder instanceof CommentViewHolder) {
            Comment comment = (Comment) getItem(position);
            if (comment != null) {
                ((CommentViewHolder) holder).bind(comment);
            }
        }
    }
    
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // viewType is ignored, so every row uses the same layout.
        return CommentViewHolder.Companion.create(parent, this.viewModel);
    }
    
    public static final class CommentViewHolder extends RecyclerView.ViewHolder {
        public static final CommentViewHolderFactory Companion = new CommentViewHolderFactory(null);
        private final CommentItemBinding binding;
        private final CommentsViewModel viewModel;

        public static final class CommentViewHolderFactory {
            public CommentViewHolderFactory(DefaultConstructorMarker marker) {
                this();
            }

            public final CommentViewHolder create(ViewGroup parent, CommentsViewModel viewModel) {
                Intrinsics.checkNotNullParameter(parent, "parent");
                Intrinsics.checkNotNullParameter(viewModel, "viewModel");
                // attachToRoot is false because RecyclerView attaches the row itself. The parent
                // is passed so the layout's params resolve against it.
                CommentItemBinding binding = (CommentItemBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.layout_comment, parent, false);
                Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
                CommentViewHolder holder = new CommentViewHolder(binding, viewModel);
                // The layout reads the view model through the binding. showCommentMenu also reads
                // it from there, not from the holder's field.
                holder.binding.setViewModel(viewModel);
                return holder;
            }

            private CommentViewHolderFactory() {}
        }

        public CommentViewHolder(CommentItemBinding viewBinder, CommentsViewModel viewModel) {
            super(viewBinder.getRoot());
            Intrinsics.checkNotNullParameter(viewBinder, "viewBinder");
            Intrinsics.checkNotNullParameter(viewModel, "viewModel");
            this.binding = viewBinder;
            this.viewModel = viewModel;
        }

        private static final void showCommentMenu(CommentViewHolder holder, Comment comment, View view) {
            Intrinsics.checkNotNullParameter(holder, "this$0");
            Intrinsics.checkNotNullParameter(comment, "$comment");
            // Anchored to the avatar, which is the view that was tapped.
            PopupMenu menu = new PopupMenu(holder.itemView.getContext(), holder.binding.avatarImage);
            menu.inflate(R.menu.menu_comment_item);
            CommentsViewModel viewModelModel = holder.binding.getViewModel();
            // On the user's own comment, report is removed and delete is kept. On anyone else's
            // comment, delete is removed and report is kept. If the binding has no view model,
            // null is compared with the author's id.
            if (Intrinsics.areEqual(viewModelModel != null ? viewModelModel.getCurrentUserId() : null, comment.getUser().getId())) {
                menu.getMenu().removeItem(R.id.report);
            } else {
                menu.getMenu().removeItem(R.id.delete);
            }
            // Reply is removed in every case, so at most one of delete or report remains.
            menu.getMenu().removeItem(R.id.reply);
            menu.setOnMenuItemClickListener(item -> onMenuItemClick(holder, comment, item));
            menu.show();
        }

        private static final boolean onMenuItemClick(CommentViewHolder holder, Comment comment, MenuItem item) {
            Intrinsics.checkNotNullParameter(holder, "this$0");
            Intrinsics.checkNotNullParameter(comment, "$comment");
            int itemId = item.getItemId();
            // Delete and report call the view model with the comment's id. Any other item does
            // nothing.
            if (itemId != R.id.delete) {
                if (itemId == R.id.report) {
                    holder.viewModel.requestReport(comment.getId());
                }
            } else {
                holder.viewModel.requestDelete(comment.getId());
            }
            // Returning true marks the click as handled.
            return true;
        }

        public final void bind(Comment comment) {
            Intrinsics.checkNotNullParameter(comment, "comment");
            this.binding.setComment(comment);
            // The listener is replaced on each bind, so a recycled row acts on the comment it now
            // shows.
            this.binding.avatarImage.setOnClickListener(view -> showCommentMenu(this, comment, view));
        }
    }
}
