/*
 * Fills a comment row from a Comment (author name, avatar, message and date) and sends taps on the
 * author name to the CommentsViewModel. No LiveData is observed, so the row changes only when
 * setComment, setViewModel or invalidateAll mark bits in dirtyFlags and executeBindings runs. The
 * view model is never drawn into any view; it is read only when the name is tapped.
 */
package app.binding;

import com.evnovia.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import adapter.BindingAdapters;
import callback.ClickHandler;

import com.evnovia.tour.feature.comment.CommentsViewModel;
import com.evnovia.tour.model.Comment;
import com.evnovia.tour.model.SimpleUser;

import org.joda.time.DateTime;

public class CommentItemBindingImpl extends CommentItemBinding implements ClickHandler.ClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Only the inner LinearLayout and the avatar are found by id, in slots 5 and 6. Slots 0 to
        // 4 are tagged views, for seven slots in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.evnovia.R.id.root, 5);
        sViewsWithIds.put(com.evnovia.R.id.avatarImage, 6);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    // listeners
    private final View.OnClickListener clickListener;

    // bit set of pending changes; -1 marks everything dirty
    private long dirtyFlags = -1L;

    public CommentItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7,
                sIncludes, sViewsWithIds));
    }

    private CommentItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 0 observable fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (AppCompatImageView) bindings[6]
                , (TextView) bindings[2]
                , (ImageView) bindings[1]
                , (LinearLayout) bindings[5]
        );
        // The tagged views have their tags cleared. The two views found by id, avatarImage and
        // root, keep theirs.
        this.dateText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentText.setTag(null);
        this.userNameText.setTag(null);
        this.userImage.setTag(null);
        setRootTag(root);
        // There is a single listener with id 1. onClick ignores cb because only the name text uses
        // it.
        clickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setComment(@Nullable Comment comment) {
        this.comment = comment;
        synchronized (this) {
            // Bit 0x2, together with 0x4, forms the 0x6 mask that refreshes all four content
            // views.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.comment);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable CommentsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x1 is in no mask of executeBindings. The view model is read only on a tap, so
            // swapping it needs no redraw.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public final void onClick(int cb, View view) {
        // viewModel
        CommentsViewModel viewModel = this.viewModel;
        // comment
        Comment comment = this.comment;
        // Both must be set. The user is passed exactly as getUser returns it, without its own null
        // check.
        if (viewModel != null && comment != null) {
            viewModel.selectUser(comment.getUser());
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String commentUserAvatar = null;
        String commentMessage = null;
        String commentUserName = null;
        SimpleUser commentUser = null;
        Comment comment = this.comment;
        DateTime commentCreatedAt = null;

        // A null comment, or a comment without a user, leaves the matching locals null. Those
        // nulls are handed to the adapters as they are, so a reused row gets fresh values rather
        // than keeping the previous comment's.
        if ((dirtyFlags & 0x6L) != 0) {
            // read comment
            if (comment != null) {
                // read comment.createdAt
                commentCreatedAt = comment.getCreatedAt();
                // read comment.message
                commentMessage = comment.getMessage();
                // read comment.user
                commentUser = comment.getUser();
            }


            if (commentUser != null) {
                // read comment.user.avatar
                commentUserAvatar = commentUser.getProfileImageUrl();
                // read comment.user.name
                commentUserName = commentUser.getName();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            BindingAdapters.setDate(this.dateText, commentCreatedAt);
            TextViewBindingAdapter.setText(this.contentText, commentMessage);
            TextViewBindingAdapter.setText(this.userNameText, commentUserName);
            BindingAdapters.loadImage(this.userImage, commentUserAvatar);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The tap target is the name text, not the avatar. Because the listener is final, it
            // is attached only on a full refresh.
            BindingAdapters.setOnClick(this.userNameText, this.clickListener, (java.lang.Long) null);
        }
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits with 0x4, which covers both the 0x6 content mask and the
            // listener block.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.comment == variableId) {
            setComment((Comment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((CommentsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
