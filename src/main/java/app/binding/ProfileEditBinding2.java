/*
 * Binds the profile edit screen to ProfileEditViewModel and ProfileEditActivity in both
 * directions. Four observed values sit in slots 0 to 3 (name, saving, nickname, bio). A change in
 * any of them marks its bit through onFieldChange, and executeBindings() then reruns only the
 * matching block, re-registers the value and updates the views. Two text watchers write edits from
 * bioEt and nicknameEt back into the view model's state flows. Three click callbacks route taps
 * through onClick to the activity, and the watchers and clicks are installed only on the pass
 * after invalidateAll().
 */
package app.binding;

import androidx.annotation.Nullable;
import com.evnovia.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import adapter.BindingAdapters;
import callback.ClickHandler;
import kotlinx.coroutines.flow.MutableStateFlow;
import app.ui.util.TextViewBindings;

import com.evnovia.tour.feature.profileedit.ProfileEditViewModel;

public class ProfileEditBinding2 extends ProfileEditBinding implements ClickHandler.ClickListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Built in the constructor with ids 3, 1 and 2. onClick switches on that id: 1 saves, and 2
     * and 3 open the image source menu.
     */
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    // views
    private final ConstraintLayout mboundView0;
    /**
     * Slot 1. This view gets the save click, and its text color follows whether the nickname is
     * empty.
     */
    private final TextView mboundView1;
    // writes the text of bioEt back into viewModel.bio
    private androidx.databinding.InverseBindingListener nameWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads bioEt at change time. With no view model or no bio flow, the edit is dropped
            // and nothing is written.
            String value = TextViewBindings.getTextString(bioEt);
            com.evnovia.tour.feature.profileedit.ProfileEditViewModel viewModel = ProfileEditBinding2.this.viewModel;
            // localize variables for thread safety
            MutableStateFlow<String> viewModelBio = null;
            if (viewModel != null) {
                // read viewModel.bio
                viewModelBio = viewModel.getBio();

                if (viewModelBio != null) {
                    // When the value differs, the bio flow's observer in slot 3 marks 0x8, and the
                    // next pass refreshes bioEt and its counter bioView.
                    viewModelBio.setValue(value);
                }
            }
        }
    };
    // writes the text of nicknameEt back into viewModel.nickname
    private androidx.databinding.InverseBindingListener bioWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Same pattern for the nickname: edits are dropped when there is no view model or no
            // nickname flow.
            String bioInputandroidxDatabindingViewDataBindingNullUtil = TextViewBindings.getTextString(nicknameEt);
            com.evnovia.tour.feature.profileedit.ProfileEditViewModel viewModel = ProfileEditBinding2.this.viewModel;
            // localize variables for thread safety
            MutableStateFlow<String> viewModelNickname = null;
            if (viewModel != null) {
                // read viewModel.nickname
                viewModelNickname = viewModel.getNickname();

                if (viewModelNickname != null) {
                    // A new value reaches slot 2, which marks 0x4 and refreshes nicknameEt, its
                    // counter and the color of mboundView1.
                    viewModelNickname.setValue(bioInputandroidxDatabindingViewDataBindingNullUtil);
                }
            }
        }
    };
    /**
     * Starts with every bit set. The constructor's call to invalidateAll() replaces it with 0x40 before any
     * pass.
     */
    private long mDirtyFlags = -1;

    static {
        // Six views get ids at slots 9 to 14. Slots 0 to 8 are the root, mboundView1 and the views
        // with bound expressions, 15 slots in all.
        sViewsWithIds.put(com.evnovia.R.id.toolbar, 9);
        sViewsWithIds.put(com.evnovia.R.id.divider, 10);
        sViewsWithIds.put(com.evnovia.R.id.phoneView, 11);
        sViewsWithIds.put(com.evnovia.R.id.locationView, 12);
        sViewsWithIds.put(com.evnovia.R.id.saveButton, 13);
        sViewsWithIds.put(com.evnovia.R.id.profileTitleView, 14);
    }

    public ProfileEditBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private ProfileEditBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 matches the four observed slots handled in onFieldChange, cases 0 to 3.
        super(bindingComponent, root, 4
                , (android.widget.TextView) bindings[14]
                , (android.widget.EditText) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[3]
                , (android.view.View) bindings[10]
                , (android.widget.EditText) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[11]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.FrameLayout) bindings[8]
                , (android.widget.TextView) bindings[13]
                , (androidx.appcompat.widget.Toolbar) bindings[9]
        );

        this.bioEt.setTag(null);
        this.bioView.setTag(null);
        this.websiteView.setTag(null);
        ConstraintLayout boundview0Obj = (ConstraintLayout) bindings[0];
        this.mboundView0 = boundview0Obj;
        this.mboundView0.setTag(null);
        TextView boundview1Obj = (TextView) bindings[1];
        this.mboundView1 = boundview1Obj;
        this.mboundView1.setTag(null);
        this.nicknameEt.setTag(null);
        this.emailView.setTag(null);
        this.avatarView.setTag(null);
        this.avatarContainer.setTag(null);
        setRootTag(root);
        // listeners
        this.mCallback3 = new ClickHandler(this, 3);
        this.mCallback1 = new ClickHandler(this, 1);
        this.mCallback2 = new ClickHandler(this, 2);
        // invalidateAll() sets 0x40, the bit that makes executeBindings() bind these callbacks, so they must already exist
        // when executeBindings() next runs.
        this.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldID, Object object, int fieldId) {
        switch (localFieldID) {
            case 0:
                // Slot numbers follow the registration calls in executeBindings(): 0 name gives
                // 0x1, 1 saving gives 0x2, 2 nickname goes through onChangeBio to 0x4, and 3 bio
                // goes through onChangeIntroduction to 0x8.
                return onChangeName((MutableStateFlow<String>) object, fieldId);
            case 1:
                return onChangeSaving((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2:
                return onChangeBio((MutableStateFlow<String>) object, fieldId);
            case 3:
                return onChangeIntroduction((MutableStateFlow<String>) object, fieldId);
        }
        return false;
    }

    /**
     * Handles slot 3, the bio flow. Only field id 0 marks 0x8 and returns true to ask for a
     * rebind.
     */
    private boolean onChangeIntroduction(MutableStateFlow<String> stateFlow, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Handles slot 0, the name flow, marking 0x1. Any other field id returns false.
     */
    private boolean onChangeName(MutableStateFlow<String> stateFlow, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Handles slot 2, the nickname flow, marking 0x4 for the nickname block.
     */
    private boolean onChangeBio(MutableStateFlow<String> stateFlow, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Handles slot 1, the saving LiveData, marking 0x2.
     */
    private boolean onChangeSaving(androidx.lifecycle.LiveData<java.lang.Boolean> LiveDataOfBoolean, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x20 is in no mask of executeBindings(), so a new activity changes no view. onClick reads the field at
     * click time instead.
     */
    @Override
    public void setActivity(com.evnovia.tour.feature.profileedit.ProfileEditActivity Activity) {
        this.activity = Activity;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    @Override
    public void setViewModel(com.evnovia.tour.feature.profileedit.ProfileEditViewModel ViewModel) {
        // 0x10 is in all four data masks, so a new view model re-reads every value and moves all
        // four registrations to its flows and LiveData.
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public final void onClick(int callbackId, View callbackView) {
        // Each case reads activity at click time and does nothing while it is null. Ids other than
        // 1 to 3 are ignored.
        switch (callbackId) {
            case 1: {
                // activity != null
                boolean activityAndroidBindingsKpartJavaLangObjectNull = false;
                // activity
                com.evnovia.tour.feature.profileedit.ProfileEditActivity activity = this.activity;

                activityAndroidBindingsKpartJavaLangObjectNull = (activity) != (null);
                if (activityAndroidBindingsKpartJavaLangObjectNull) {


                    activity.onSaveClicked();
                }
                break;
            }
            case 2: {
                // activity != null
                boolean activityAndroidBindingsKpartJavaLangObjectNull = false;
                // activity
                com.evnovia.tour.feature.profileedit.ProfileEditActivity activity = this.activity;

                activityAndroidBindingsKpartJavaLangObjectNull = (activity) != (null);
                if (activityAndroidBindingsKpartJavaLangObjectNull) {


                    activity.showImageSourceMenu();
                }
                break;
            }
            case 3: {
                // activity != null
                boolean activityAndroidBindingsKpartJavaLangObjectNull = false;
                // activity
                com.evnovia.tour.feature.profileedit.ProfileEditActivity activity = this.activity;

                activityAndroidBindingsKpartJavaLangObjectNull = (activity) != (null);
                if (activityAndroidBindingsKpartJavaLangObjectNull) {


                    // Same action as id 2, reached from websiteView instead of avatarView.
                    activity.showImageSourceMenu();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock. A change arriving during this pass sets
        // fresh bits and leaves hasPendingBindings() returning true.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field declarations
        java.lang.String viewModelNameGetValueJavaLangString = null;
        boolean viewModelSavingGetValueBoolean = false;
        java.lang.String viewModelNicknameGetValueJavaLangString = null;
        java.lang.String viewModelNicknameLengthText = null;
        // Defaults to 0 but is applied only under mask 0x54, the same mask that computes it.
        int mboundView1TextColor = 0;
        java.lang.String viewModelBioGetValueJavaLangString = null;
        java.lang.String viewModelBioLengthText = null;
        // Read once into a local so every block in this pass uses the same view model, even if
        // setViewModel() runs meanwhile.
        ProfileEditViewModel viewModel = this.viewModel;

        // 0x5f is every bit except 0x20, the activity bit, so a pass caused only by setActivity()
        // skips all reads.
        if ((dirtyFlags & 0x5fL) != 0) {
            if ((dirtyFlags & 0x51L) != 0) {
                MutableStateFlow<String> viewModelName = null;
                if (viewModel != null) {
                    // read viewModel.name
                    viewModelName = viewModel.getName();
                }

                // Slot 0 is the one onFieldChange maps to 0x1, which reruns this block (mask 0x51).
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelName);

                // A null view model or flow leaves the name null, and loadImage on avatarView then
                // gets null.
                if (viewModelName != null) {
                    viewModelNameGetValueJavaLangString = (String) viewModelName.getValue();
                }
            }
            // 0x52 adds saving to the view model and full-pass bits. A saving change alone reruns
            // only this block and the avatarContainer update.
            if ((dirtyFlags & 0x52L) != 0) {
                LiveData<Boolean> viewModelSaving = null;
                if (viewModel != null) {
                    // read viewModel.saving
                    viewModelSaving = viewModel.getSaving();
                }

                // Slot 1 is marked 0x2 by onFieldChange, rerunning the saving block (mask 0x52).
                updateLiveDataRegistration(1, viewModelSaving);

                // safeUnbox makes a missing LiveData or a null value false, so setVisible gets
                // false in that case.
                viewModelSavingGetValueBoolean = ViewDataBinding.safeUnbox(viewModelSaving != null ? (Boolean) viewModelSaving.getValue() : null);
            }
            // 0x54 reruns on a nickname change, a new view model or a full pass. It also computes
            // the color of mboundView1 and the counter text for emailView.
            if ((dirtyFlags & 0x54L) != 0) {
                MutableStateFlow<String> viewModelNickname = null;
                if (viewModel != null) {
                    // read viewModel.nickname
                    viewModelNickname = viewModel.getNickname();
                }

                // Slot 2 is marked 0x4 by onFieldChange, rerunning this nickname block (mask 0x54).
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 2, viewModelNickname);

                // A null nickname flow or view model leaves the value null. That null goes to
                // nicknameEt and feeds the null case below.
                if (viewModelNickname != null) {
                    viewModelNicknameGetValueJavaLangString = (String) viewModelNickname.getValue();
                }

                boolean viewModelNicknameIsEmpty = false;
                int viewModelNicknameLength = 0;
                // Null and empty differ here. Null keeps isEmpty false, giving mboundView1
                // text_primary, while an empty string gives text_warning; both give a length of 0.
                if (viewModelNicknameGetValueJavaLangString != null) {
                    viewModelNicknameIsEmpty = viewModelNicknameGetValueJavaLangString.isEmpty();
                    viewModelNicknameLength = viewModelNicknameGetValueJavaLangString.length();
                }

                dirtyFlags |= viewModelNicknameIsEmpty ? 0x100L : 0x80L;

                // the counter turns to the other color while the nickname is empty
                mboundView1TextColor = ViewDataBinding.getColorFromResource(this.mboundView1, viewModelNicknameIsEmpty
                        ? com.evnovia.R.color.text_warning
                        : com.evnovia.R.color.text_primary);
                // Example: a nickname of "abcd" gives "4/15". The 15 is fixed text.
                viewModelNicknameLengthText = viewModelNicknameLength + "/15";
            }
            // 0x58 covers the bio flow plus the same view model and full-pass bits.
            if ((dirtyFlags & 0x58L) != 0) {
                MutableStateFlow<String> viewModelBio = null;
                if (viewModel != null) {
                    // read viewModel.bio
                    viewModelBio = viewModel.getBio();
                }

                // Slot 3 is marked 0x8 by onFieldChange, rerunning this bio block (mask 0x58).
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 3, viewModelBio);

                // Same for bio: a null value goes to bioEt and counts as length 0.
                if (viewModelBio != null) {
                    viewModelBioGetValueJavaLangString = (String) viewModelBio.getValue();
                }

                // Example: a bio of "hello" gives "5/50", and a null bio gives "0/50".
                viewModelBioLengthText = (viewModelBioGetValueJavaLangString != null
                        ? viewModelBioGetValueJavaLangString.length() : 0) + "/50";
            }
        }
        // batch finished
        if ((dirtyFlags & 0x58L) != 0) {
            // bioEt shows bio and bioView shows the bio counter. This matches nameWatcher,
            // which writes bioEt back to bio.
            TextViewBindings.setTextIfChanged(this.bioEt, viewModelBioGetValueJavaLangString);
            TextViewBindings.setTextIfChanged(this.bioView, viewModelBioLengthText);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // Runs only when 0x40 is set, so watchers and click bindings are installed on the pass
            // after invalidateAll(), not on every data change.
            TextViewBindings.setTextWatcher(this.bioEt, null, null, null, nameWatcher);
            // websiteView and avatarView both open the image source menu (ids 3 and 2), and
            // mboundView1 triggers the save (id 1).
            BindingAdapters.setOnClick(this.websiteView, mCallback3, null);
            BindingAdapters.setOnClick(this.mboundView1, mCallback1, null);
            TextViewBindings.setTextWatcher(this.nicknameEt, null, null, null, bioWatcher);
            BindingAdapters.setOnClick(this.avatarView, mCallback2, null);
        }
        // The color of mboundView1 is set in this group, so it changes only with the nickname
        // block.
        if ((dirtyFlags & 0x54L) != 0) {
            // nicknameEt shows the nickname and emailView its counter. This matches bioWatcher,
            // which writes nicknameEt back to nickname.
            this.mboundView1.setTextColor(mboundView1TextColor);
            TextViewBindings.setTextIfChanged(this.nicknameEt, viewModelNicknameGetValueJavaLangString);
            TextViewBindings.setTextIfChanged(this.emailView, viewModelNicknameLengthText);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            // The avatar image is loaded from the name flow's value. Mask 0x51 reruns it when that
            // flow, the view model or a full pass changes.
            BindingAdapters.loadImage(this.avatarView, viewModelNameGetValueJavaLangString);
        }
        if ((dirtyFlags & 0x52L) != 0) {
            BindingAdapters.setVisible(this.avatarContainer, viewModelSavingGetValueBoolean);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit counts, including 0x20, which no view update uses. A pending activity change
            // therefore still reports true until a pass clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so pending bits are replaced. 0x40 is in every mask of executeBindings(),
            // so the next pass rebinds everything.
            mDirtyFlags = 0x40L;
        }
        // requestRebind() schedules the pass. Until it runs, hasPendingBindings() returns true.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // activity and viewModel are the two accepted ids. Each goes through its setter so the
        // flag is marked, and any other id returns false.
        if (BR.activity == variableId) {
            setActivity((com.evnovia.tour.feature.profileedit.ProfileEditActivity) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.evnovia.tour.feature.profileedit.ProfileEditViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
