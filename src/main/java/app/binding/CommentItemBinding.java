/*
 * Declares the comment row's typed views and its two bindable variables, a Comment and a
 * CommentsViewModel, for a concrete subclass to locate and bind. The constructor only stores the
 * views it receives. Only the view model has a getter, so the comment can be set through this type
 * but not read back.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.evnovia.tour.feature.comment.CommentsViewModel;
import com.evnovia.tour.model.Comment;

abstract public class CommentItemBinding extends ViewDataBinding {

    // views
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final AppCompatImageView avatarImage;
    @NonNull
    public final TextView userNameText;
    @NonNull
    public final ImageView userImage;
    /**
     * Despite the name, this is not the binding's root view. It receives the rootLayout argument,
     * a LinearLayout that CommentItemBindingImpl takes from slot 5, while the outermost view is
     * the ConstraintLayout in slot 0.
     */
    @NonNull
    public final LinearLayout root;
    // variables
    @Bindable
    protected Comment comment;
    @Bindable
    protected CommentsViewModel viewModel;

    @SuppressWarnings("unchecked")
    protected CommentItemBinding(Object bindingComponent, View root, int localFieldCount,
                                 TextView dateText,
                                 TextView contentText,
                                 AppCompatImageView avatarImage,
                                 TextView userNameText,
                                 ImageView userImage,
                                 LinearLayout rootLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.dateText = dateText;
        this.contentText = contentText;
        this.avatarImage = avatarImage;
        this.userNameText = userNameText;
        this.userImage = userImage;
        this.root = rootLayout;
    }

    /**
     * Returns whatever setViewModel last stored, or null before any call.
     */
    public CommentsViewModel getViewModel() {
        return viewModel;
    }

    public abstract void setComment(@Nullable Comment comment);

    public abstract void setViewModel(@Nullable CommentsViewModel viewModel);

}
