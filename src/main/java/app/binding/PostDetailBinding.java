/*
 * Abstract binding for the post detail screen. It exposes eleven views of its layout as public
 * final fields and keeps two bindable variables, the hosting PostDetailActivity and its
 * PostDetailViewModel. The constructor stores the views it is handed without checking them. The
 * abstract setters leave to the subclass how a new variable reaches the views.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.evnovia.tour.feature.postdetail.PostDetailActivity;
import com.evnovia.tour.feature.postdetail.PostDetailViewModel;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class PostDetailBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout shareButton;

    @NonNull
    public final TextView timeView;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final TextView followButton;

    @NonNull
    public final ImageView postImage;

    @NonNull
    public final LinearLayout textLayout;

    @NonNull
    public final FrameLayout contentContainer;

    @NonNull
    public final TextView authorName;

    @NonNull
    public final ImageView authorHandle;

    @NonNull
    public final ConstraintLayout authorAvatar;

    @NonNull
    public final Toolbar toolbar;

    /**
     * The m prefix is part of the field name that subclass code writes. Both variables stay null
     * until a setter runs.
     */
    @Bindable
    protected PostDetailActivity mActivity;

    @Bindable
    protected PostDetailViewModel mViewModel;

    /**
     * Parameters are positional. Several of them share a type: two LinearLayouts, two TextViews
     * and two ImageViews. A subclass that swaps shareButton and textLayout still compiles but
     * binds the wrong view to each field.
     */
    protected PostDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout shareButton
            , TextView timeView
            , ScrollView scrollView
            , TextView followButton
            , ImageView postImage
            , LinearLayout textLayout
            , FrameLayout contentContainer
            , TextView authorName
            , ImageView authorHandle
            , ConstraintLayout authorAvatar
            , Toolbar toolbar
            ) {
        // The base constructor runs first, so every view field is assigned before any subclass
        // code can read it.
        super(_bindingComponent, _root, _localFieldCount);
        this.shareButton = shareButton;
        this.timeView = timeView;
        this.scrollView = scrollView;
        this.followButton = followButton;
        this.postImage = postImage;
        this.textLayout = textLayout;
        this.contentContainer = contentContainer;
        this.authorName = authorName;
        this.authorHandle = authorHandle;
        this.authorAvatar = authorAvatar;
        this.toolbar = toolbar;
    }

    /**
     * Both setters take null, which clears the variable for the next binding pass.
     */
    public abstract void setActivity(@Nullable PostDetailActivity activity);

    public abstract void setViewModel(@Nullable PostDetailViewModel viewModel);
}
