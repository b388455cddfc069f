/*
 * Fills one user row from a SimpleUser: the bio goes to nameView, the nickname to emailView, and
 * the profile image URL is loaded into the avatar. setUser and invalidateAll set bits and request
 * a rebind, and executeBindings recomputes every view when either bit is set. No LiveData is
 * observed, so a change inside the SimpleUser appears only after setUser or invalidateAll runs
 * again.
 */
package app.binding;

import com.evnovia.BR;
import adapter.BindingAdapters;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.evnovia.tour.model.SimpleUser;

public class UserItemBindingImpl extends UserItemBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Bit 0x1 means a user was set and 0x2 means a full refresh. The constructor's invalidateAll
     * replaces the initial -1 with 0x2.
     */
    private long dirtyFlags = -1L;

    public UserItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root layout, 1 the avatar, 2 the email, 3 the name and 4 the badge.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private UserItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local field slots, matching onFieldChange, which never reports a change.
        super(bindingComponent, root, 0
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[2]
                , (ImageView) bindings[1]
        );
        this.nameView.setTag(null);
        this.badgeView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.emailView.setTag(null);
        this.avatarView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the bits under the lock keeps a setUser during this pass from being
        // lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String userEmail = null;
        java.lang.String userDisplayName = null;
        java.lang.String userProfile = null;
        java.lang.Boolean userIsVerified = null;
        boolean userDisplayNameNull = false;
        boolean userIsVerifiedNull = false;
        boolean userDisplayNameEmpty = false;
        int nameViewVisibility = 0;
        int badgeViewVisibility = 0;

        SimpleUser user = mUser;

        // 0x3 means a user was set or a full refresh is due. Every view depends only on the user,
        // so one mask covers them all.
        if ((dirtyFlags & ((long) 0x3L)) != 0) {
            // A null user leaves all strings and the flag null, which hides the name, sets the
            // badge to GONE and gives the email text and avatar null.
            if(user != null) {
                // read user.nickname
                userEmail = user.getNickname();
                // read user.bio
                userDisplayName = user.getBio();
                // read user.profileImageUrl
                userProfile = user.getProfileImageUrl();
                // SimpleUser has no verified flag: the badge (the row's follow button) shows, and
                // the adapter decides per row.
                userIsVerified = java.lang.Boolean.FALSE;
            }

            // read user.displayName == null
            userDisplayNameNull = (userDisplayName) == (null);
            // read user.isVerified == null
            userIsVerifiedNull = (userIsVerified) == (null);

            // The higher bits set here on the local copy steer the checks below: 0x4 when the bio
            // is non-null, so isEmpty can be called, and 0x100 when the flag is non-null, so it
            // can be unboxed.
            if((dirtyFlags & ((long) 0x3L)) != 0) {
                if(userDisplayNameNull) {
                        dirtyFlags |= ((long) 0x8L);
                }
                else {
                        dirtyFlags |= ((long) 0x4L);
                }
            }
            if((dirtyFlags & ((long) 0x3L)) != 0) {
                if(userIsVerifiedNull) {
                        dirtyFlags |= ((long) 0x200L);
                }
                else {
                        dirtyFlags |= ((long) 0x100L);
                }
            }
        }

        // Runs only on the non-null branch: bio "" gives empty true, and bio "Hi" gives false.
        if ((dirtyFlags & ((long) 0x4L)) != 0) {
                if(userDisplayName != null) {
                    // read user.displayName.isEmpty()
                    userDisplayNameEmpty = userDisplayName.isEmpty();
                }
        }
        // A FALSE flag makes the badge VISIBLE, and a TRUE flag would hide it.
        if ((dirtyFlags & ((long) 0x100L)) != 0) {
                // read safeUnbox(user.isVerified)
                boolean userIsVerifiedTrue = safeUnbox(userIsVerified);
                if((dirtyFlags & ((long) 0x100L)) != 0) {
                    if(userIsVerifiedTrue) {
                            dirtyFlags |= ((long) 0x20L);
                    }
                    else {
                            dirtyFlags |= ((long) 0x10L);
                    }
                }

                // read safeUnbox(user.isVerified) ? View.GONE : View.VISIBLE
                badgeViewVisibility = ((userIsVerifiedTrue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // The null cases override the lazy results: a null bio counts as empty, and a null flag,
        // meaning a null user, forces the badge to GONE. Example: a null bio gives nameView GONE,
        // and bio "Hi" gives VISIBLE.
        if ((dirtyFlags & ((long) 0x3L)) != 0) {
                if(userDisplayNameNull) {
                        userDisplayNameEmpty = true;
                }
                if(userIsVerifiedNull) {
                        badgeViewVisibility = android.view.View.GONE;
                }
                if((dirtyFlags & ((long) 0x3L)) != 0) {
                    if(userDisplayNameEmpty) {
                            dirtyFlags |= ((long) 0x80L);
                    }
                    else {
                            dirtyFlags |= ((long) 0x40L);
                    }
                }

                // read user.displayName == null || user.displayName.isEmpty() ? View.GONE : View.VISIBLE
                nameViewVisibility = ((userDisplayNameEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        else {
                badgeViewVisibility = 0;
        }
        // batch finished
        if ((dirtyFlags & ((long) 0x3L)) != 0) {
            // All five writes share the 0x3 mask used to compute them, so default locals never
            // reach the views.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, userDisplayName);
            this.nameView.setVisibility(nameViewVisibility);
            this.badgeView.setVisibility(badgeViewVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailView, userEmail);
            // How the URL is loaded, null included, is left to BindingAdapters.loadImage.
            BindingAdapters.loadImage(this.avatarView, userProfile);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns 0x2, which alone opens every 0x3 block.
            dirtyFlags = 2;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because the row observes nothing and no field change can mark it dirty.
        return false;
    }
    @Override
    public void setUser(@Nullable SimpleUser User) {
        this.mUser = User;
        synchronized(this) {
            // The bit is set before requestRebind so that the scheduled pass rebinds the row.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.user);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any id other than the user. A value of the wrong type fails the cast.
        if (BR.user == variableId) {
            setUser((SimpleUser) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
