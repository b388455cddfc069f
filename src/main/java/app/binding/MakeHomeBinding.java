/*
 * Declares the view references and the two bindable variables for a layout driven by a
 * MakeHomeViewModel and a MakeHomeListener. A concrete subclass maps the layout's views, passes
 * them to the constructor in its fixed parameter order, and implements both setters to store the
 * variables and schedule a rebind. This class holds that shared state but performs no binding
 * itself.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import makehome.MakeHomeListener;

import com.evnovia.feature.makehome.MakeHomeViewModel;

public abstract class MakeHomeBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView mHeaderIcon;
    @NonNull
    public final LinearLayout mHeaderRow;
    @NonNull
    public final ImageView mBadgeIcon;
    @NonNull
    public final LinearLayout mActionRowOne;
    @NonNull
    public final ConstraintLayout mMainCard;
    @NonNull
    public final RelativeLayout mPanelStart;
    @NonNull
    public final TextView mTitleText;
    @NonNull
    public final RelativeLayout mPanelEnd;
    @NonNull
    public final RelativeLayout mPanelBottom;
    @NonNull
    public final ConstraintLayout mSecondaryCard;
    @NonNull
    public final AppCompatTextView mSubtitleText;
    @NonNull
    public final ImageView mThumbIcon;
    @NonNull
    public final ConstraintLayout mContentCard;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView mCloseIcon;
    @NonNull
    public final LinearLayout mFooterRow;
    @NonNull
    public final ImageView mStatusIcon;
    @NonNull
    public final ConstraintLayout mFirstCard;
    @NonNull
    public final ConstraintLayout mActionRowTwo;
    @NonNull
    public final ImageView mLogoIcon;
    @NonNull
    public final LinearLayout mBottomRow;
    @NonNull
    public final androidx.appcompat.widget.Toolbar mToolbar;

    /**
     * Protected so the subclass setters can store these and its binding code can read them; both
     * stay null until set.
     */
    protected MakeHomeViewModel viewModel;
    protected MakeHomeListener listener;

    /**
     * localFieldCount goes to ViewDataBinding, which sizes its observed-field slots from it. The
     * views are matched by position only, so passing two views of the same type swapped, such as
     * two LinearLayouts or two ConstraintLayouts, still compiles but fills the wrong fields.
     */
    protected MakeHomeBinding(Object bindingComponent, View root, int localFieldCount,
                              androidx.appcompat.widget.AppCompatImageView headerIcon, LinearLayout headerRow, ImageView badgeIcon, LinearLayout actionRowOne, ConstraintLayout mainCard, RelativeLayout panelStart, TextView titleText, RelativeLayout panelEnd, RelativeLayout panelBottom, ConstraintLayout secondaryCard, AppCompatTextView subtitleText, ImageView thumbIcon, ConstraintLayout contentCard, androidx.appcompat.widget.AppCompatImageView closeIcon, LinearLayout footerRow, ImageView statusIcon, ConstraintLayout firstCard, ConstraintLayout actionRowTwo, ImageView logoIcon, LinearLayout bottomRow, androidx.appcompat.widget.Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.mHeaderIcon = headerIcon;
        this.mHeaderRow = headerRow;
        this.mBadgeIcon = badgeIcon;
        this.mActionRowOne = actionRowOne;
        this.mMainCard = mainCard;
        this.mPanelStart = panelStart;
        this.mTitleText = titleText;
        this.mPanelEnd = panelEnd;
        this.mPanelBottom = panelBottom;
        this.mSecondaryCard = secondaryCard;
        this.mSubtitleText = subtitleText;
        this.mThumbIcon = thumbIcon;
        this.mContentCard = contentCard;
        this.mCloseIcon = closeIcon;
        this.mFooterRow = footerRow;
        this.mStatusIcon = statusIcon;
        this.mFirstCard = firstCard;
        this.mActionRowTwo = actionRowTwo;
        this.mLogoIcon = logoIcon;
        this.mBottomRow = bottomRow;
        this.mToolbar = toolbar;
    }

    /**
     * The subclass implementation stores the view model and schedules a rebind; null is accepted.
     */
    public abstract void setViewModel(@Nullable MakeHomeViewModel ViewModel);

    /**
     * The subclass implementation stores the listener; null is accepted.
     */
    public abstract void setListener(@Nullable MakeHomeListener Listener);
}
