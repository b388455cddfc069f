/*
 * Hand-written data binding for the post detail layout. The constructor finds views by id and
 * wires their clicks, and setViewModel and setVariable store the variables. executeBindings
 * observes the view model's post and loading LiveData in two slots and copies their values into
 * the views. A dirty flag marks pending work. Setting the view model, or a change in either
 * LiveData, sets the flag and asks for a rebind, and executeBindings clears it before it reads.
 */
package com.evnovia.o;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import adapter.BindingAdapters;
import com.evnovia.BR;
import com.evnovia.R;
import com.evnovia.tour.feature.detail.DetailActivity;
import com.evnovia.tour.feature.detail.DetailViewModel;
import com.evnovia.tour.model.Post;
import com.evnovia.tour.model.SimpleUser;

/**
 * Binding of activity_detail (the older post detail): the view model's post (author, picture,
 * like and comment counts) and its loading flag. The author opens the author's posts, the heart
 * likes or unlikes, the comment count opens the activity's comments sheet.
 */
public class ActivityDetailBinding extends ViewDataBinding {
    public final Toolbar toolbar;
    public final ImageView authorImage;
    public final TextView authorName;
    public final ImageView postImage;
    public final ImageView likeButton;
    public final TextView likeCount;
    public final TextView commentButton;
    public final ProgressBar progressBar;
    protected DetailViewModel mViewModel;
    protected DetailActivity mActivity;
    private boolean dirty = true;

    public ActivityDetailBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        // The 2 is the number of observed slots, matching the two registrations in
        // executeBindings.
        super(bindingComponent, root, 2);
        this.toolbar = root.findViewById(R.id.toolbar);
        this.authorImage = root.findViewById(R.id.detail_author_image);
        this.authorName = root.findViewById(R.id.detail_author_name);
        this.postImage = root.findViewById(R.id.detail_post_image);
        this.likeButton = root.findViewById(R.id.detail_like);
        this.likeCount = root.findViewById(R.id.detail_like_count);
        this.commentButton = root.findViewById(R.id.detail_comments);
        this.progressBar = root.findViewById(R.id.detail_progress);
        root.setTag(null);
        // Tags the root with this binding so it can be looked up from its root view.
        setRootTag(root);
        // Each click reads the post at click time and does nothing before it has loaded.
        View.OnClickListener openAuthor = v -> {
            Post post = post();
            if (post != null) mViewModel.selectUser(post.getUser());
        };
        authorImage.setOnClickListener(openAuthor);
        authorName.setOnClickListener(openAuthor);
        likeButton.setOnClickListener(v -> {
            Post post = post();
            if (post != null) mViewModel.likePost(post);
        });
        commentButton.setOnClickListener(v -> {
            Post post = post();
            // The sheet also needs the activity, which stays null until setActivity is called. It
            // receives the post id, the comment count and the author's id.
            if (post != null && mActivity != null) {
                mActivity.showComments(post.getId(), post.getCommentCount(), post.getUser().getId());
            }
        });
    }

    @Nullable
    private Post post() {
        return mViewModel != null ? mViewModel.getPost().getValue() : null;
    }

    public void setViewModel(@Nullable DetailViewModel viewModel) {
        this.mViewModel = viewModel;
        notifyPropertyChanged(BR.viewModel);
        // Marks the binding dirty and schedules executeBindings, which moves both LiveData slots
        // to the new view model.
        invalidateAll();
    }

    @Nullable
    public DetailViewModel getViewModel() {
        return mViewModel;
    }

    public void setActivity(@Nullable DetailActivity activity) {
        // No rebind is needed, because the activity is read only when the comment button is
        // clicked.
        this.mActivity = activity;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Lets layouts and DataBindingUtil set variables by BR id. Any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((DetailViewModel) variable);
            return true;
        } else if (BR.activity == variableId) {
            setActivity((DetailActivity) variable);
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        // Stays true from an invalidation or field change until executeBindings runs.
        return dirty;
    }

    @Override
    public void invalidateAll() {
        dirty = true;
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the post, slot 1 the loading flag; either change rebinds the screen.
        dirty = true;
        // Returning true tells ViewDataBinding to schedule a rebind.
        return true;
    }

    @Override
    protected void executeBindings() {
        // Cleared first, so a change that arrives during the bind marks the binding dirty again.
        dirty = false;
        DetailViewModel viewModel = mViewModel;
        LiveData<Post> postData = viewModel != null ? viewModel.getPost() : null;
        LiveData<Boolean> loading = viewModel != null ? viewModel.getPostLoading() : null;
        // A null LiveData clears the slot. A new view model's LiveData replaces the observer of
        // the old one.
        updateLiveDataRegistration(0, postData);
        updateLiveDataRegistration(1, loading);
        Post post = postData != null ? postData.getValue() : null;
        SimpleUser user = post != null ? post.getUser() : null;
        BindingAdapters.loadImage(authorImage, user != null ? user.getProfileImageUrl() : null);
        authorName.setText(user != null ? user.getName() : null);
        BindingAdapters.setPostImage(postImage, post != null ? post.getImage() : null);
        likeButton.setImageResource(post != null && post.isLiked() ? R.drawable.ic_like_on : R.drawable.ic_like_off);
        // A post not yet loaded shows 0 likes, 0 comments and the off heart. A post with 12 likes
        // shows "12".
        likeCount.setText(String.valueOf(post != null ? post.getLikeCount() : 0));
        commentButton.setText(commentButton.getResources().getString(R.string.comment_count, post != null ? post.getCommentCount() : 0));
        // safeUnbox turns a null value into false, so the bar shows only while loading holds true.
        progressBar.setVisibility(loading != null && safeUnbox(loading.getValue()) ? View.VISIBLE : View.GONE);
    }
}
