/*
 * Binds a profile screen to a SimpleUser and a MyViewModel. Name, avatar and bio come from the
 * user, the membership label from the model's isVip LiveData, and three counters from its
 * getExtraInfo LiveData. Setters and LiveData callbacks set bits in dirtyFlags. executeBindings
 * takes those bits under the lock, re-reads and re-registers the LiveData whose bits are set, and
 * writes only the views those bits cover. Two ClickHandler listeners are attached only on the
 * invalidateAll pass, and they forward clicks on infoView and panel to the model.
 */
package app.binding;

import androidx.annotation.Nullable;
import com.evnovia.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import adapter.BindingAdapters;
import callback.ClickHandler;
import app.ui.util.TextViewBindings;

import com.evnovia.tour.feature.my.MyViewModel;
import com.evnovia.tour.model.SimpleUser;
import com.evnovia.tour.model.UserExtraInfo;

/**
 * dirtyFlags bits: 0x1 vip LiveData, 0x2 extra info LiveData, 0x4 user, 0x8 model, 0x10 set by
 * invalidateAll(). Higher bits are set inside executeBindings() to record which branch was taken.
 */
public class ProfileBinding extends ProfileBaseBinding implements ClickHandler.ClickListener {

  /**
   * No include layouts, so mapBindings gets null here.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Indexes 9 to 13 are found by view id through this table. Indexes 0 to 8 are the views whose
   * tags the constructor clears after mapping.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.evnovia.R.id.root, 9);
    sViewsWithIds.put(com.evnovia.R.id.statsBlock, 10);
    sViewsWithIds.put(com.evnovia.R.id.rowBlock, 11);
    sViewsWithIds.put(com.evnovia.R.id.vipBlock, 12);
    sViewsWithIds.put(com.evnovia.R.id.ratingBlock, 13);
  }

  private final ConstraintLayout root3;

  private final ConstraintLayout panel;

  private final TextView vipLabel;

  private final TextView followersText;

  private final TextView followingText;

  private final View.OnClickListener editListener;

  private final View.OnClickListener moreListener;

  /**
   * -1 marks every bit until the constructor's call to invalidateAll leaves only 0x10.
   */
  private long dirtyFlags = -1L;

  public ProfileBinding(final androidx.databinding.DataBindingComponent bindingComponent,
      final View root) {
    // 14 is the size of the bindings array, covering indexes 0 to 13.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  private ProfileBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root,
      final Object[] bindings) {
    // 2 local fields: id 0 is vip and id 1 is extra info, matching updateLiveDataRegistration(0, ...) and updateLiveDataRegistration(1, ...) in executeBindings().
    super(bindingComponent, root, 2
        , (TextView) bindings[2]
        , (TextView) bindings[8]
        , (LinearLayout) bindings[12]
        , (LinearLayout) bindings[13]
        , (ImageView) bindings[3]
        , (LinearLayout) bindings[10]
        , (TextView) bindings[1]
        , (LinearLayout) bindings[11]
        , (ConstraintLayout) bindings[9]
        );
    this.nameView.setTag(null);
    this.infoView.setTag(null);
    this.avatar.setTag(null);
    this.root3 = (ConstraintLayout) bindings[0];
    this.root3.setTag(null);
    this.panel = (ConstraintLayout) bindings[4];
    this.panel.setTag(null);
    this.vipLabel = (TextView) bindings[5];
    this.vipLabel.setTag(null);
    this.followersText = (TextView) bindings[6];
    this.followersText.setTag(null);
    this.followingText = (TextView) bindings[7];
    this.followingText.setTag(null);
    this.bioView.setTag(null);
    setRootTag(root);
    // These ids pick the branch in onClick: 1 more, 2 edit.
    this.editListener = new ClickHandler(this, 2);
    this.moreListener = new ClickHandler(this, 1);
    // Called after both listeners exist, so the first pass can attach them.
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    // Any other local field id returns false, so no rebind is requested for it.
    switch (localFieldId) {
      case 0: {
        return onVipChanged((LiveData<Boolean>) object, fieldId);
      }
      case 1: {
        return onExtraInfoChanged((LiveData<UserExtraInfo>) object, fieldId);
      }
    }
    return false;
  }

  private boolean onVipChanged(LiveData<Boolean> object, int fieldId) {
    // LiveData changes arrive with fieldId 0, which marks 0x1. Any other fieldId returns false and
    // sets nothing.
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onExtraInfoChanged(LiveData<UserExtraInfo> object, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setUser(final SimpleUser user) {
    this.mUser = user;
    synchronized(this) {
      // Stores the user before setting 0x4, so the pass scheduled by requestRebind reads the new
      // value.
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.user);
    super.requestRebind();
  }

  @Override
  public void setModel(final MyViewModel model) {
    this.mModel = model;
    synchronized(this) {
      dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.model);
    super.requestRebind();
  }

  @Override
  public final void onClick(int sourceId, View callbackArg) {
    // Other ids do nothing, and a null model makes either click a no-op.
    switch(sourceId) {
      case 1: {
        // localize variables for thread safety
        MyViewModel model = mModel;
        // model != null
        boolean modelJavaLangObjectNull = false;
        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {
          model.onMoreClick();
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        MyViewModel model = mModel;
        // model != null
        boolean modelJavaLangObjectNull = false;
        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {
          model.onEditClick();
        }
        break;
      }
    }
  }

  @Override
  protected void executeBindings() {
    // Takes and clears the flags under the lock, so a bit set by a setter during this pass starts
    // another pass.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    SimpleUser user = mUser;
    MyViewModel model = mModel;
    int nameVisibility = View.VISIBLE;
    String userName = null;
    String userImage = null;
    String userBio = null;
    boolean userNameEmpty = false;
    String vipText = null;
    String vipCountText = null;
    String followerCountText = null;
    String followingCountText = null;
    boolean vipCountNull = false;
    boolean followerCountNull = false;
    boolean followingCountNull = false;

    // 0x14 is user or the invalidateAll() bit. Name, avatar and bio depend only on the user.
    if ((dirtyFlags & 0x14L) != 0) {
        if (user != null) {
            userName = user.getName();
            userImage = user.getProfileImageUrl();
            userBio = user.getBio();
        }
        // A null name leaves userNameEmpty false and takes the 0x80 branch. That null case is
        // caught later through userNameNull.
        if (userName != null) {
            userNameEmpty = userName.isEmpty();
        }
        if ((dirtyFlags & 0x14L) != 0) {
            if(userNameEmpty) {
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x80L;
            }
        }
    }

    // 0x1b is vip, extra info, model or the invalidateAll bit. A user change alone (0x4) skips
    // both LiveData reads.
    if ((dirtyFlags & 0x1bL) != 0) {
        if ((dirtyFlags & 0x19L) != 0) {
            // With no model the LiveData is null, and vip unboxes as false.
            LiveData<Boolean> modelVip = model != null ? model.isVip() : null;
            // Registers the current LiveData under local field 0 in place of any earlier one, so
            // after a model change the new model's LiveData is the one observed.
            updateLiveDataRegistration(0, modelVip);
            boolean modelVipGetValue = ViewDataBinding.safeUnbox(modelVip != null ? modelVip.getValue() : null);
            if((dirtyFlags & 0x19L) != 0) {
                if(modelVipGetValue) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            // Example: isVip holding true gives member_premium. A value of false, a null value or
            // no model gives member_standard.
            vipText = (modelVipGetValue) ? (infoView.getResources().getString(com.evnovia.R.string.member_premium)) : (infoView.getResources().getString(com.evnovia.R.string.member_standard));
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            LiveData<UserExtraInfo> modelExtraInfo = model != null ? model.getExtraInfo() : null;
            updateLiveDataRegistration(1, modelExtraInfo);
            UserExtraInfo extraInfo = modelExtraInfo != null ? modelExtraInfo.getValue() : null;
            // Counts default to 0, so with no model or a null extraInfo all three counters show 0.
            int followerCount = 0;
            int vipCount = 0;
            int followingCount = 0;
            if (extraInfo != null) {
                followerCount = extraInfo.getFollowerCount();
                // vipLabel is the post count of the three counters.
                vipCount = extraInfo.getPostCount();
                followingCount = extraInfo.getFollowingCount();
            }
            followerCountText = String.valueOf(followerCount);
            vipCountText = String.valueOf(vipCount);
            followingCountText = String.valueOf(followingCount);
            followerCountNull = followerCountText == null;
            vipCountNull = vipCountText == null;
            followingCountNull = followingCountText == null;
            if((dirtyFlags & 0x1aL) != 0) {
                if(followerCountNull) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            if((dirtyFlags & 0x1aL) != 0) {
                if(vipCountNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x1aL) != 0) {
                if(followingCountNull) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
        }
    }

    if ((dirtyFlags & 0x1aL) != 0) {
        // missing counts are shown as a dash
        if (vipCountNull) {
            vipCountText = String.valueOf('-');
        }
        if (followerCountNull) {
            followerCountText = String.valueOf('-');
        }
        if (followingCountNull) {
            followingCountText = String.valueOf('-');
        }
    }
    else {
        // Reached when none of 0x1a is set. The counter writes below use the same mask, so the
        // three views keep their current text.
        followingCountText = null;
        vipCountText = null;
        followerCountText = null;
    }

    // Needs 0x80, the non-empty branch. Example: a null user gives a null name, so userNameEmpty
    // is false and 0x80 is set. userNameNull is then true and the name is hidden.
    boolean userNameNull = (dirtyFlags & 0x80L) != 0 && userName == null;
    if ((dirtyFlags & 0x14L) != 0) {
        // the name is hidden when it is empty or missing
        boolean hideName = userNameEmpty ? true : userNameNull;
        if((dirtyFlags & 0x14L) != 0) {
            if(hideName) {
                    dirtyFlags |= 0x400L;
            }
            else {
                    dirtyFlags |= 0x200L;
            }
        }
        if (hideName) {
            // Without hideName the visibility keeps its VISIBLE default, so a name that later
            // becomes non-empty shows the view again.
            nameVisibility = View.GONE;
        }
    }

    if ((dirtyFlags & 0x14L) != 0) {
        TextViewBindings.setTextIfChanged(this.nameView, userName);
        // Text and visibility are written together under 0x14, so an empty name is still set as
        // text before the view is hidden.
        this.nameView.setVisibility(nameVisibility);
        // A null user passes a null image url here.
        BindingAdapters.loadImage(this.avatar, userImage);
        TextViewBindings.setTextIfChanged(this.bioView, userBio);
    }
    if ((dirtyFlags & 0x19L) != 0) {
        // Written when vip, model or invalidateAll changed; a change to extra info alone leaves
        // this text as it is.
        TextViewBindings.setTextIfChanged(this.infoView, vipText);
    }
    // Set only after invalidateAll(): infoView triggers edit, panel triggers more.
    if ((dirtyFlags & 0x10L) != 0) {
        BindingAdapters.setOnClick(this.infoView, this.editListener, null);
        BindingAdapters.setOnClick(this.panel, this.moreListener, null);
    }
    // The three counters are rewritten together whenever extra info, the model or invalidateAll
    // sets a bit in 0x1a.
    if ((dirtyFlags & 0x1aL) != 0) {
        TextViewBindings.setTextIfChanged(this.vipLabel, vipCountText);
        TextViewBindings.setTextIfChanged(this.followersText, followerCountText);
        TextViewBindings.setTextIfChanged(this.followingText, followingCountText);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Only this binding's own flags are checked, since the layout has no includes.
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Resets to the invalidateAll() bit alone, so the next pass writes every view.
        dirtyFlags = 0x10L;
    }
    requestRebind();
  }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids other than user and model. A value of the wrong type fails its
        // cast with ClassCastException.
        boolean variableSet = true;
        if (BR.user == variableId) {
            setUser((SimpleUser) variable);
        }
        else if (BR.model == variableId) {
            setModel((MyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
