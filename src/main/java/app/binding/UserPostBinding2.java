/*
 * Binds a profile layout to a UserPostViewModel and a following flag. The view model supplies two
 * LiveData objects, the user and the extra info, which executeBindings registers as local fields 0
 * and 1 so their changes return through onFieldChange as bits 0x1 and 0x2. The setters add 0x4 and
 * 0x8, and invalidateAll uses 0x10. Each pass snapshots and clears the flags, derives only the
 * values whose bits are set, and writes the affected views. Three ClickHandler listeners, source
 * ids 1 to 3, route clicks into onClick, which calls the view model.
 */
package app.binding;

import com.evnovia.BR;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.evnovia.R;
import com.evnovia.tour.feature.userpost.UserPostViewModel;
import com.evnovia.tour.model.SimpleUser;
import com.evnovia.tour.model.UserExtraInfo;

import adapter.BindingAdapters;
import callback.ClickHandler;

public class UserPostBinding2 extends UserPostBindingBase implements ClickHandler.ClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        // These views have ids but no expression and take slots 11 to 15; slot 0 is the root and
        // slots 1 to 10 are bound views.
        sViewsWithIds.put(R.id.username_container, 11);
        sViewsWithIds.put(R.id.profile_actions, 12);
        sViewsWithIds.put(R.id.message_container, 13);
        sViewsWithIds.put(R.id.follower_count_2, 14);
        sViewsWithIds.put(R.id.following_count_2, 15);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final ConstraintLayout statsLayout;
    @NonNull
    private final TextView postCountText;
    @NonNull
    private final TextView followerCountText;
    @NonNull
    private final TextView followingCountText;
    /**
     * All three listeners are created once in the constructor, with source ids 1 (stats), 2
     * (follow) and 3 (action), and those ids select the onClick case.
     */
    @Nullable
    private final View.OnClickListener statsClickListener;
    @Nullable
    private final View.OnClickListener followClickListener;
    @Nullable
    private final View.OnClickListener actionClickListener;
    // Bit flags marking which bound values changed since the last binding pass.
    private long mDirtyFlags = -1;

    public UserPostBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns 16 slots, one more than the highest index used (15).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Local field 0 is the user LiveData and 1 is the extra-info LiveData, matching the ids
        // given to updateLiveDataRegistration in executeBindings.
        switch (localFieldId) {
            case 0:
                return onChangeUserData((LiveData<SimpleUser>) object, fieldId);
            case 1:
                return onChangeExtraInfo((LiveData<UserExtraInfo>) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public void setFollowing(Boolean following) {
        this.following = following;
        synchronized (this) {
            // Bit 0x4 reruns the following badge (mask 0x14) and the follow-button visibility
            // (mask 0x1C).
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(BR.following);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable UserPostViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x8 reruns every branch that reads the view model and re-registers both LiveData
            // objects.
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // Cases match the listener ids: 1 is stats, 2 is the follow toggle and 3 is the profile
        // action. Any click with no view model set does nothing.
        switch (sourceId) {
            default: {
                return;
            }
            case 2: {
                final UserPostViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    final LiveData<UserExtraInfo> extraInfo = viewModel.getUserExtraInfo();
                    if (extraInfo != null) {
                        final UserExtraInfo userExtraInfo = (UserExtraInfo) extraInfo.getValue();
                        if (userExtraInfo != null) {
                            // The toggle reads the extra-info value at click time, not the
                            // following variable. If that value is missing, nothing is called.
                            if (userExtraInfo.isFollowing()) {
                                viewModel.unfollow();
                            }
                            else {
                                viewModel.follow();
                            }
                        }
                        return;
                    }
                    return;
                }
                return;
            }
            case 3: {
                final UserPostViewModel viewModel2 = this.viewModel;
                if (viewModel2 != null) {
                    viewModel2.onProfileActionClick();
                    return;
                }
                return;
            }
            case 1:
                final UserPostViewModel viewModel3 = this.viewModel;
                if (viewModel3 != null) {
                    viewModel3.onStatsClick();
                    return;
                }
        }
    }

    @Override
    protected void executeBindings() {
        // Input bits are 0x1 user LiveData, 0x2 extra info, 0x4 following, 0x8 viewModel and 0x10
        // everything. Bits from 0x20 to 0x1000000 are set during this pass to record branch
        // choices, such as own profile or empty bio.
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a change made during the pass
            // schedules another one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final Boolean value = this.following;
        final UserPostViewModel viewModel = this.viewModel;
        boolean followingValue;
        // The following variable is unboxed only when it or everything changed, and null becomes
        // false.
        if ((dirtyFlags & 0x14L) != 0L) {
            followingValue = ViewDataBinding.safeUnbox(value);
        } else {
            followingValue = false;
        }
        String bio;
        boolean bioEmpty;
        boolean notMyProfile;
        String postCount;
        String followerCount;
        Drawable followDrawable;
        int followTextColor;
        int postCountMissing;
        int followerCountMissing;
        int followingCountMissing;
        String followText;
        String actionText;
        String username;
        String avatarUrl;
        boolean myProfile;
        String followingCount;
        if ((0x1FL & dirtyFlags) != 0L) {
            // Mask 0x19 means the user LiveData, the view model or everything changed. Only then
            // is the user LiveData fetched again and re-registered as local field 0, replacing any
            // earlier observer.
            long userDirty = dirtyFlags & 0x19L;
            if (userDirty != 0L) {
                LiveData<SimpleUser> userData;
                if (viewModel != null) {
                    userData = viewModel.getUser();
                } else {
                    userData = null;
                }
                updateLiveDataRegistration(0, userData);
                SimpleUser user;
                if (userData != null) {
                    user = (SimpleUser) userData.getValue();
                } else {
                    user = null;
                }
                // A missing user leaves name, avatar URL and bio null, and a null bio then counts
                // as not empty.
                if (user != null) {
                    username = user.getName();
                    avatarUrl = user.getProfileImageUrl();
                    bio = user.getBio();
                } else {
                    bio = null;
                    username = null;
                    avatarUrl = null;
                }
                // bioEmpty is true only for a non-null empty string. Bit 0x100 marks that case and
                // 0x80 marks the rest (null or text).
                if (bio != null) {
                    bioEmpty = bio.isEmpty();
                } else {
                    bioEmpty = false;
                }
                if (userDirty != 0L) {
                    if (bioEmpty) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }
            } else {
                bioEmpty = false;
                bio = null;
                username = null;
                avatarUrl = null;
            }
            // Mask 0x1C adds the following bit to the view-model bits, because the follow-button
            // visibility combines both.
            long profileDirty = dirtyFlags & 0x1CL;
            if (profileDirty != 0L) {
                if (viewModel != null) {
                    myProfile = viewModel.isMyProfile();
                } else {
                    // Without a view model the profile is treated as someone else's, so 0x4000 is
                    // set.
                    myProfile = false;
                }
                notMyProfile = !myProfile;
                if (profileDirty != 0L) {
                    if (!myProfile) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }
            } else {
                myProfile = false;
                notMyProfile = false;
            }
            // Mask 0x1A means the extra-info LiveData, the view model or everything changed; the
            // extra info is then re-registered as local field 1.
            long infoDirty = dirtyFlags & 0x1AL;
            if (infoDirty != 0L) {
                LiveData<UserExtraInfo> infoData;
                if (viewModel != null) {
                    infoData = viewModel.getUserExtraInfo();
                } else {
                    infoData = null;
                }
                updateLiveDataRegistration(1, infoData);
                UserExtraInfo info;
                if (infoData != null) {
                    info = (UserExtraInfo) infoData.getValue();
                } else {
                    info = null;
                }
                int posts;
                int followers;
                int followings;
                boolean isFollowing;
                // A missing extra-info value shows every count as 0 and gives the not-following
                // look.
                if (info != null) {
                    posts = info.getPostCount();
                    followers = info.getFollowerCount();
                    followings = info.getFollowingCount();
                    isFollowing = info.isFollowing();
                } else {
                    isFollowing = false;
                    posts = 0;
                    followers = 0;
                    followings = 0;
                }
                if (infoDirty != 0L) {
                    dirtyFlags |= isFollowing ? 0x41000L : 0x20800L;
                }
                postCount = String.valueOf(posts);
                followerCount = String.valueOf(followers);
                followingCount = String.valueOf(followings);
                // isFollowing picks each pair. True gives bg_following, the text_primary colour
                // and the following string; false gives bg_follow, white and follow.
                followDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(followButton.getContext(), isFollowing ? R.drawable.bg_following : R.drawable.bg_follow);
                followTextColor = ViewDataBinding.getColorFromResource(followButton, isFollowing ? R.color.text_primary : R.color.white);
                if ((dirtyFlags & 0x1AL) != 0L) {
                    dirtyFlags |= !isFollowing ? 0x400L : 0x200L;
                }
                if (postCount == null) {
                    postCountMissing = 1;
                } else {
                    postCountMissing = 0;
                }
                if (followerCount == null) {
                    followerCountMissing = 1;
                } else {
                    followerCountMissing = 0;
                }
                if (followingCount == null) {
                    followingCountMissing = 1;
                } else {
                    followingCountMissing = 0;
                }
                Resources resources;
                int textRes;
                if (!isFollowing) {
                    resources = followButton.getResources();
                    textRes = R.string.follow;
                } else {
                    resources = followButton.getResources();
                    textRes = R.string.following;
                }
                followText = resources.getString(textRes);
                if ((dirtyFlags & 0x1AL) != 0L) {
                    dirtyFlags |= postCountMissing != 0 ? 0x10000L : 0x8000L;
                }
                if ((dirtyFlags & 0x1AL) != 0L) {
                    dirtyFlags |= followerCountMissing != 0 ? 0x400000L : 0x200000L;
                }
                if ((dirtyFlags & 0x1AL) != 0L) {
                    dirtyFlags |= followingCountMissing != 0 ? 0x40L : 0x20L;
                }
            } else {
                followDrawable = null;
                followText = null;
                postCount = null;
                followTextColor = 0;
                postCountMissing = 0;
                followerCount = null;
                followingCount = null;
                followerCountMissing = 0;
                followingCountMissing = 0;
            }
            // Mask 0x18 means the view model or everything changed. The status message is not
            // LiveData, so it is read again only when the view model is set or everything is
            // invalidated.
            long actionDirty = dirtyFlags & 0x18L;
            if (actionDirty != 0L) {
                String statusMessage;
                if (viewModel != null) {
                    statusMessage = viewModel.getStatusMessage();
                } else {
                    statusMessage = null;
                }
                boolean messageEmpty;
                // Only an empty string selects member_premium; null and any non-empty text select
                // member_standard. For example, "" gives premium and "hi" gives standard.
                if (statusMessage != null) {
                    messageEmpty = statusMessage.isEmpty();
                } else {
                    messageEmpty = false;
                }
                if (actionDirty != 0L) {
                    dirtyFlags |= messageEmpty ? 0x1000000L : 0x800000L;
                }
                Resources resources;
                int textRes;
                if (messageEmpty) {
                    resources = actionButton.getResources();
                    textRes = R.string.member_premium;
                } else {
                    resources = actionButton.getResources();
                    textRes = R.string.member_standard;
                }
                actionText = resources.getString(textRes);
            } else {
                actionText = null;
            }
        } else {
            actionText = null;
            followDrawable = null;
            bio = null;
            myProfile = false;
            followText = null;
            postCount = null;
            username = null;
            avatarUrl = null;
            followTextColor = 0;
            postCountMissing = 0;
            bioEmpty = false;
            notMyProfile = false;
            followerCount = null;
            followingCount = null;
            followerCountMissing = 0;
            followingCountMissing = 0;
        }
        boolean notFollowing;
        // 0x4000 is set only when the profile is not the user's own, so notFollowing is worked out
        // only in that case and stays false otherwise.
        if ((dirtyFlags & 0x4000L) != 0L) {
            followingValue = ViewDataBinding.safeUnbox(value);
            notFollowing = !followingValue;
        } else {
            notFollowing = false;
        }
        String followerLabel;
        // The counts are written only under 0x1A, where a count flagged as missing is replaced by
        // a dash. Outside the mask the strings are nulled because they are not applied.
        if ((dirtyFlags & 0x1AL) != 0L) {
            if (followingCountMissing != 0) {
                followingCount = String.valueOf('-');
            }
            if (postCountMissing != 0) {
                postCount = String.valueOf('-');
            }
            followerLabel = followerCountMissing != 0 ? String.valueOf('-') : followerCount;
        } else {
            postCount = null;
            followerLabel = null;
            followingCount = null;
        }
        int hideBio;
        // Together with the bioEmpty step below, this hides the bio (8 = GONE) when it is null or
        // empty and shows it (0) when it has text. For example, bio "" sets 0x100, so this test
        // fails and bioEmpty then sets hideBio.
        if ((dirtyFlags & 0x80L) != 0L && bio == null) {
            hideBio = 1;
        } else {
            hideBio = 0;
        }
        long userDirty = dirtyFlags & 0x19L;
        int bioVisibility;
        if (userDirty != 0L) {
            if (bioEmpty) {
                hideBio = 1;
            }
            if (userDirty != 0L) {
                dirtyFlags |= hideBio != 0 ? 0x100000L : 0x80000L;
            }
            bioVisibility = hideBio != 0 ? 8 : 0;
        } else {
            bioVisibility = 0;
        }
        long profileDirty = dirtyFlags & 0x1CL;
        // The follow button shows only on another user's profile while the following variable is
        // false. It is hidden on the user's own profile, and also on another profile when
        // following is true.
        boolean showFollowButton = profileDirty != 0L ? notMyProfile ? notFollowing : false : false;
        // Each view is written only under the mask of the inputs it uses.
        if ((dirtyFlags & 0x19L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bioText, bio);
            this.bioText.setVisibility(bioVisibility);
            BindingAdapters.loadImage(this.avatarImage, avatarUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, username);
        }
        if ((0x14L & dirtyFlags) != 0L) {
            // The badge follows the following variable, while the follow button's text, colour and
            // background follow the extra-info isFollowing value.
            BindingAdapters.setVisible(this.followingBadge, followingValue);
        }
        if ((0x18L & dirtyFlags) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionButton, actionText);
            // The action button is visible only on the user's own profile.
            BindingAdapters.setVisible(this.actionButton, myProfile);
        }
        // The listeners never change, so they are attached only on a full invalidation, which the
        // constructor triggers.
        if ((0x10L & dirtyFlags) != 0L) {
            BindingAdapters.setOnClick(this.actionButton, this.actionClickListener, null);
            BindingAdapters.setOnClick(this.followButton, this.followClickListener, null);
            BindingAdapters.setOnClick(this.statsLayout, this.statsClickListener, null);
        }
        if ((dirtyFlags & 0x1AL) != 0L) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.followButton, followDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.followButton, followText);
            this.followButton.setTextColor(followTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.postCountText, postCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.followerCountText, followerLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.followingCountText, followingCount);
        }
        if (profileDirty != 0L) {
            BindingAdapters.setVisible(this.followButton, showFollowButton);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns 0x10 instead of OR-ing it in. Every mask in executeBindings includes
            // 0x10, so this one bit stands for all inputs.
            this.mDirtyFlags = 16;
        }
        requestRebind();
    }

    private UserPostBinding2(final DataBindingComponent component, final View view, final Object[] array) {
        // localFieldCount 2 reserves observer slots for the two LiveData objects. The views are
        // passed in the base constructor's declared order, not slot order.
        super(component, view, 2, (TextView) array[3], (TextView) array[1], (TextView) array[10], (TextView) array[9],
              (LinearLayout) array[14], (LinearLayout) array[15], (ImageView) array[4], (LinearLayout) array[12],
              (TextView) array[2], (LinearLayout) array[13], (ConstraintLayout) array[11]);
        this.bioText.setTag(null);
        this.followingBadge.setTag(null);
        this.actionButton.setTag(null);
        this.followButton.setTag(null);
        this.avatarImage.setTag(null);
        (this.rootLayout = (ConstraintLayout) array[0]).setTag(null);
        (this.statsLayout = (ConstraintLayout) array[5]).setTag(null);
        (this.postCountText = (TextView) array[6]).setTag(null);
        (this.followerCountText = (TextView) array[7]).setTag(null);
        (this.followingCountText = (TextView) array[8]).setTag(null);
        this.nameText.setTag(null);
        setRootTag(view);
        // The source ids given here are the case labels onClick switches on.
        this.statsClickListener = new ClickHandler(this, 1);
        this.followClickListener = new ClickHandler(this, 2);
        this.actionClickListener = new ClickHandler(this, 3);
        // This replaces the initial -1 with 0x10 and schedules the first full pass.
        this.invalidateAll();
    }

    private boolean onChangeUserData(final LiveData<SimpleUser> liveData, final int fieldId) {
        // Only fieldId 0, the LiveData value itself, sets 0x1 and reports a change; other ids
        // return false.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeExtraInfo(final LiveData<UserExtraInfo> liveData, final int fieldId) {
        // Only fieldId 0 sets 0x2, which reruns the count and follow-button branch (mask 0x1A).
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false. A value of the wrong type throws ClassCastException at its
        // cast.
        boolean variableSet = true;
        if (BR.following == variableId) {
            setFollowing((Boolean) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((UserPostViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
