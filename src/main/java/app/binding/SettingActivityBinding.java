/*
 * Binds the settings screen. Two Boolean variables, soundEnabled and notificationsEnabled, decide
 * which rows and labels are shown. The view model's two LiveData values drive the two switches.
 * Clicks and checked changes go to the activity and the view model. Setters and LiveData callbacks
 * OR bits into dirtyFlags and request a rebind; executeBindings copies and clears the flags under
 * the lock, derives visibilities and writes only to views whose masks match. Listeners are
 * attached only on a full rebind and read activity and viewModel when an event fires, so a new
 * activity needs no view update.
 */
package app.binding;

import com.evnovia.BR;
import adapter.BindingAdapters;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.binding.handlers.CheckedHandler;
import callback.ClickHandler;
import com.evnovia.tour.feature.setting.SettingActivity;
import com.evnovia.tour.feature.setting.SettingViewModel;

/**
 * Binds the settings screen. Bits of dirtyFlags: 0x1 notifications LiveData changed, 0x2 sound
 * LiveData changed, 0x4 soundEnabled, 0x8 viewModel, 0x10 notificationsEnabled, 0x20 activity,
 * 0x40 full rebind. Higher bits are set only on the local copy in executeBindings() and record which branch was
 * taken.
 */
public class SettingActivityBinding extends SettingBindingBase implements ClickHandler.ClickListener, CheckedHandler.CheckedListener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdToIndex;
    static {
        // Views listed here by id get slots 14 to 20. Slots 0 to 13 are filled by mapBindings
        // from the layout itself.
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(com.evnovia.R.id.toolbar, 14);
        viewIdToIndex.put(com.evnovia.R.id.expireDateText, 15);
        viewIdToIndex.put(com.evnovia.R.id.settingInfoText, 16);
        viewIdToIndex.put(com.evnovia.R.id.subscriptionIcon, 17);
        viewIdToIndex.put(com.evnovia.R.id.subscriptionLabelText, 18);
        viewIdToIndex.put(com.evnovia.R.id.expireLabelText, 19);
        viewIdToIndex.put(com.evnovia.R.id.subscriptionTypeText, 20);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final LinearLayout instagramLayout;
    @NonNull
    private final LinearLayout termsLayout;
    @NonNull
    private final LinearLayout policyLayout;
    @NonNull
    private final LinearLayout feedbackLayout;
    @NonNull
    private final LinearLayout subscriptionLayout;
    @NonNull
    private final SwitchCompat notificationsSwitch;
    @NonNull
    private final TextView notificationsLabel;
    @NonNull
    private final SwitchCompat soundSwitch;
    @NonNull
    private final TextView soundLabel;
    @NonNull
    private final ConstraintLayout upgradeLayout;
    @NonNull
    private final TextView versionLabel;
    // variables
    @Nullable
    private final View.OnClickListener openBillingListener;
    @Nullable
    private final View.OnClickListener openInstagramListener;
    @Nullable
    private final View.OnClickListener openTermsListener;
    @Nullable
    private final CompoundButton.OnCheckedChangeListener notificationsListener;
    @Nullable
    private final CompoundButton.OnCheckedChangeListener soundListener;
    @Nullable
    private final View.OnClickListener openPolicyListener;
    @Nullable
    private final View.OnClickListener sendFeedbackListener;
    @Nullable
    private final View.OnClickListener openInstagramListener2;
    // values
    private long dirtyFlags = -1L;
    public SettingActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 21, includedLayouts, viewIdToIndex));
    }
    private SettingActivityBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // 2 is the number of observed local fields. It matches the two LiveData registrations, ids
        // 0 and 1, in executeBindings().
        super(bindingComponent, view, 2
                , (TextView) bindings[16]
                , (ConstraintLayout) bindings[1]
                , (TextView) bindings[15]
                , (TextView) bindings[19]
                , (LinearLayout) bindings[5]
                , (ImageView) bindings[17]
                , (TextView) bindings[18]
                , (TextView) bindings[20]
                , (Toolbar) bindings[14]
                );
        // Clears the binding tags that mapBindings used on the layout-tagged views, here and for
        // each view assigned below.
        this.billingLayout.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.instagramLayout = (LinearLayout) bindings[10];
        this.instagramLayout.setTag(null);
        this.termsLayout = (LinearLayout) bindings[11];
        this.termsLayout.setTag(null);
        this.policyLayout = (LinearLayout) bindings[12];
        this.policyLayout.setTag(null);
        this.feedbackLayout = (LinearLayout) bindings[13];
        this.feedbackLayout.setTag(null);
        this.subscriptionLayout = (LinearLayout) bindings[2];
        this.subscriptionLayout.setTag(null);
        this.notificationsSwitch = (SwitchCompat) bindings[3];
        this.notificationsSwitch.setTag(null);
        this.notificationsLabel = (TextView) bindings[4];
        this.notificationsLabel.setTag(null);
        this.soundSwitch = (SwitchCompat) bindings[6];
        this.soundSwitch.setTag(null);
        this.soundLabel = (TextView) bindings[7];
        this.soundLabel.setTag(null);
        this.upgradeLayout = (ConstraintLayout) bindings[8];
        this.upgradeLayout.setTag(null);
        this.versionLabel = (TextView) bindings[9];
        this.versionLabel.setTag(null);
        this.footerView.setTag(null);
        setRootTag(view);
        // The number given to each handler matches a case in onClick or onCheckedChanged, whatever
        // the field is called. For example, openBillingListener uses 6, the case that calls
        // openTermsDocument.
        this.openBillingListener = new ClickHandler(this, 6);
        this.openInstagramListener = new ClickHandler(this, 1);
        this.openTermsListener = new ClickHandler(this, 7);
        this.notificationsListener = new CheckedHandler(this, 3);
        this.soundListener = new CheckedHandler(this, 2);
        this.openPolicyListener = new ClickHandler(this, 8);
        this.sendFeedbackListener = new ClickHandler(this, 4);
        this.openInstagramListener2 = new ClickHandler(this, 5);
        // invalidateAll() runs last so that every listener field is already set before a pass with flag 0x40
        // reads them.
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 lies inside every mask tested in executeBindings (0x54, 0x44, 0x4b, 0x49, 0x4a
            // and 0x40), so a full rebind runs every branch.
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // Local field 0 is the notifications LiveData and 1 is the sound LiveData, as registered
        // in executeBindings. Any other id reports no change.
        switch (localFieldId) {
        case 0 :
            return onFirstFieldChanged((androidx.lifecycle.MutableLiveData) observable, fieldId);
        case 1 :
            return onSecondFieldChanged((androidx.lifecycle.MutableLiveData) observable, fieldId);
        }
        return false;
    }
    private boolean onFirstFieldChanged(androidx.lifecycle.MutableLiveData objectObservable, int fieldId) {
        // Only fieldId 0 counts as a change. Returning true tells the caller that a rebind is
        // needed.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onSecondFieldChanged(androidx.lifecycle.MutableLiveData objectObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    @Override
    public void setActivity(@Nullable SettingActivity Activity) {
        this.activity = Activity;
        synchronized (this) {
            // 0x20 is in no mask in executeBindings, so this rebind changes no view; onClick reads
            // the activity when a click happens.
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }
    @Override
    public void setNotificationsEnabled(@Nullable Boolean NotificationsEnabled) {
        this.notificationsEnabled = NotificationsEnabled;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.notificationsEnabled);
        super.requestRebind();
    }
    @Override
    public void setSoundEnabled(@Nullable Boolean SoundEnabled) {
        this.soundEnabled = SoundEnabled;
        synchronized (this) {
            // 0x4 lies in masks 0x54 and 0x44, so a new value can change every visibility computed
            // from it.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.soundEnabled);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable SettingViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // 0x8 lies in masks 0x49 and 0x4a, so the next pass fetches and re-registers both
            // LiveData values. A null view model leaves both null, and both switches are then set
            // unchecked.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // variables
        boolean soundEnabled = false;
        int followEnable = 0;
        Drawable billingIcon = null;
        boolean checked1 = false;
        int followVisibility = 0;
        int versionVisibility = 0;
        SettingViewModel viewModel = this.viewModel;
        int subscriptionVisiility = 0;
        int footerVisibility = 0;
        Boolean notificationsEnabled = this.notificationsEnabled;
        Boolean soundEnabled1 = this.soundEnabled;
        // Runs for a change to soundEnabled (0x4), notificationsEnabled (0x10) or a full rebind
        // (0x40). safeUnbox turns a null Boolean into false.
        if ((dirtyFlags & 0x54L) != 0) {
            soundEnabled = ViewDataBinding.safeUnbox(soundEnabled1);
            checked1 = ViewDataBinding.safeUnbox(notificationsEnabled);
            if ((dirtyFlags & 0x44L) != 0) {
                dirtyFlags |= soundEnabled ? 0x500L : 0x280L;
            }
            if ((dirtyFlags & 0x54L) != 0) {
                dirtyFlags |= soundEnabled ? 0x1000L : 0x800L;
            }
            if ((dirtyFlags & 0x54L) != 0) {
                if (checked1) {
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x20000L;
                }
            }
            // Only soundEnabled and a full rebind (0x44) feed these values. With soundEnabled
            // true, each visibility is 0x8 (GONE) and the subscription background is removed. With
            // false, each is 0x0 (VISIBLE) and bg_subscription is loaded with the subscription
            // layout's context.
            if ((dirtyFlags & 0x44L) != 0) {
                followEnable = soundEnabled ? 0x8 : 0x0;
                billingIcon = soundEnabled ? null : androidx.appcompat.content.res.AppCompatResources.getDrawable(this.subscriptionLayout.getContext(), com.evnovia.R.drawable.bg_subscription);
                followVisibility = soundEnabled ? 0x8 : 0x0;
                versionVisibility = soundEnabled ? 0x8 : 0x0;
                subscriptionVisiility = soundEnabled ? 0x8 : 0x0;
                footerVisibility = soundEnabled ? 0x8 : 0x0;
            }
        }
        boolean notificationsChecked = false;
        LiveData<Boolean> notificationsData = null;
        boolean soundChecked = false;
        LiveData<Boolean> soundData = null;
        // 0x4b covers either LiveData changing (0x1, 0x2), a new view model (0x8) or a full rebind
        // (0x40).
        if ((dirtyFlags & 0x4bL) != 0) {
            if ((dirtyFlags & 0x49L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getNotifications()
                    notificationsData = viewModel.getNotifications();
                }
                // Registers the current LiveData under local field 0 so that later changes arrive
                // in onFieldChange. This runs even when the view model is null.
                updateLiveDataRegistration(0, notificationsData);
                // A missing LiveData or a null value both unbox to false, leaving the switch
                // unchecked.
                notificationsChecked = ViewDataBinding.safeUnbox(notificationsData != null ? notificationsData.getValue() : null);
            }
            if ((dirtyFlags & 0x4aL) != 0) {
                if (viewModel != null) {
                    // read viewModel.getSound()
                    soundData = viewModel.getSound();
                }
                updateLiveDataRegistration(1, soundData);
                // Same steps as above for the sound LiveData, registered under local field 1.
                soundChecked = ViewDataBinding.safeUnbox(soundData != null ? soundData.getValue() : null);
            }
        }
        int billingVisibility = 0;
        if ((dirtyFlags & 0x54L) != 0) {
            // The billing layout is hidden when either flag is true. It is shown only when
            // notificationsEnabled and soundEnabled are both false, giving 0x0 (VISIBLE) against
            // 0x8 (GONE).
            boolean billingHidden = checked1;
            if (soundEnabled) {
                billingHidden = true;
            }
            if ((dirtyFlags & 0x54L) != 0) {
                dirtyFlags |= billingHidden ? 0x10000L : 0x8000L;
            }
            billingVisibility = billingHidden ? 0x8 : 0x0;
        }
        boolean billingChecked = false;
        // 0x40000 is set above only when notificationsEnabled was true, so soundEnabled is read
        // here only in that case.
        if ((dirtyFlags & 0x40000L) != 0) {
            billingChecked = !soundEnabled;
        }
        int notificationsVisibility = 0;
        if ((dirtyFlags & 0x54L) != 0) {
            // Together with the check above, billingChecked ends true only for
            // notificationsEnabled true and soundEnabled false. For example, true and false gives
            // VISIBLE, while true and true gives GONE.
            if (!checked1) {
                billingChecked = false;
            }
            if ((dirtyFlags & 0x54L) != 0) {
                dirtyFlags |= billingChecked ? 0x4000L : 0x2000L;
            }
            notificationsVisibility = billingChecked ? 0x0 : 0x8;
        }
        // Written only when a mask input changed, so these three views keep their old visibility
        // on other passes.
        if ((dirtyFlags & 0x54L) != 0) {
            this.billingLayout.setVisibility(billingVisibility);
            this.soundLabel.setVisibility(notificationsVisibility);
            this.upgradeLayout.setVisibility(notificationsVisibility);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // The case number of each handler decides the action: billingLayout opens billing (1),
            // instagramLayout opens Instagram (5) and termsLayout opens the terms document (6).
            // policyLayout opens the policy document (7), feedbackLayout sends feedback email (8)
            // and upgradeLayout opens billing (4).
            BindingAdapters.setOnClick(this.billingLayout, this.openInstagramListener, null);
            BindingAdapters.setOnClick(this.instagramLayout, this.openInstagramListener2, null);
            BindingAdapters.setOnClick(this.termsLayout, this.openBillingListener, null);
            BindingAdapters.setOnClick(this.policyLayout, this.openTermsListener, null);
            BindingAdapters.setOnClick(this.feedbackLayout, this.openPolicyListener, null);
            // notificationsSwitch gets case 2, which calls onNotificationsChanged. soundSwitch
            // gets case 3, which calls onSoundChanged.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.notificationsSwitch, this.soundListener, null);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.soundSwitch, this.notificationsListener, null);
            BindingAdapters.setOnClick(this.upgradeLayout, this.sendFeedbackListener, null);
        }
        // With soundEnabled true these views are all GONE and the subscription background is
        // cleared.
        if ((dirtyFlags & 0x44L) != 0) {
            this.instagramLayout.setVisibility(followEnable);
            this.termsLayout.setVisibility(followEnable);
            this.policyLayout.setVisibility(followEnable);
            this.feedbackLayout.setVisibility(followEnable);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.subscriptionLayout, billingIcon);
            this.notificationsLabel.setVisibility(followVisibility);
            this.versionLabel.setVisibility(versionVisibility);
            this.footerView.setVisibility(subscriptionVisiility);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            // The switches follow the LiveData values, not the notificationsEnabled and
            // soundEnabled variables.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.notificationsSwitch, notificationsChecked);
        }
        if ((dirtyFlags & 0x4aL) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.soundSwitch, soundChecked);
        }
    }
    @Override
    public final void onClick(int _internalCallbackId, View callbackArg_0) {
        // Cases 1 and 4 both open billing. An id with no case, or a null activity, does nothing.
        switch(_internalCallbackId) {
            case 1: {
                SettingActivity Activity = this.activity;
                if (Activity != null) {
                    Activity.openBilling();
                }
                break;
            }
            case 4: {
                SettingActivity Activity = this.activity;
                if (Activity != null) {
                    Activity.openBilling();
                }
                break;
            }
            case 5: {
                SettingActivity Activity = this.activity;
                if (Activity != null) {
                    Activity.openInstagram();
                }
                break;
            }
            case 6: {
                SettingActivity Activity = this.activity;
                if (Activity != null) {
                    Activity.openTermsDocument();
                }
                break;
            }
            case 7: {
                SettingActivity Activity = this.activity;
                if (Activity != null) {
                    Activity.openPolicyDocument();
                }
                break;
            }
            case 8: {
                SettingActivity Activity = this.activity;
                if (Activity != null) {
                    Activity.sendFeedbackEmail();
                }
                break;
            }
        }
    }
    @Override
    public final void onCheckedChanged(int _internalCallbackId, CompoundButton callbackArg_0, boolean callbackArg_1) {
        // callbackArg_1 is the new checked state. Case 2 comes from the notifications switch and
        // case 3 from the sound switch; a null view model drops the change.
        switch(_internalCallbackId) {
            case 2: {
                SettingViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onNotificationsChanged(callbackArg_1);
                }
                break;
            }
            case 3: {
                SettingViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onSoundChanged(callbackArg_1);
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an undeclared id. A value of the wrong type makes the cast throw
        // ClassCastException.
        boolean variableSet = true;
        if (BR.activity == variableId) {
            setActivity((SettingActivity) variable);
        }
        else if (BR.notificationsEnabled == variableId) {
            setNotificationsEnabled((Boolean) variable);
        }
        else if (BR.soundEnabled == variableId) {
            setSoundEnabled((Boolean) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((SettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
