/*
 * Binds a billing layout to a view model, an activity and four plain values: user name,
 * description, count and showLoading. Each setter stores its value, ORs one bit into mDirtyFlags
 * and requests a rebind. executeBindings then snapshots and clears those bits under the lock,
 * works out texts and visibilities only for the bits that are set, and writes them to the views.
 * The view model's loading LiveData is registered as local field 0, so its changes come back
 * through onFieldChange as bit 0x1. The purchase button's click goes through ClickHandler to
 * onClick, which calls the activity.
 */
package app.binding;

import com.evnovia.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.evnovia.R;
import com.evnovia.tour.feature.billing.BillingActivity;
import com.evnovia.tour.feature.billing.BillingViewModel;

import adapter.BindingAdapters;
import callback.ClickHandler;
import app.ui.BaseViewModel;

public class BillingBinding extends BillingBindingBase implements ClickHandler.ClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;

        // These views have ids but no binding expression. Each id maps to the slot mapBindings
        // fills for it, slots 9 to 26; the root takes slot 0 and the bound views take slots 1 to
        // 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 9);
        sViewsWithIds.put(R.id.titleBar, 10);
        sViewsWithIds.put(R.id.input_container, 11);
        sViewsWithIds.put(R.id.icon_bank, 12);
        sViewsWithIds.put(R.id.input_layout_number, 13);
        sViewsWithIds.put(R.id.edit_text_card_number, 14);
        sViewsWithIds.put(R.id.icon_card_number, 15);
        sViewsWithIds.put(R.id.input_layout_expire, 16);
        sViewsWithIds.put(R.id.text_expire, 17);
        sViewsWithIds.put(R.id.input_expire, 18);
        sViewsWithIds.put(R.id.text_name, 19);
        sViewsWithIds.put(R.id.description, 20);
        sViewsWithIds.put(R.id.divider_input_bottom, 21);
        sViewsWithIds.put(R.id.switch_card, 22);
        sViewsWithIds.put(R.id.text_billing_info_title, 23);
        sViewsWithIds.put(R.id.input_layout_card_details_container, 24);
        sViewsWithIds.put(R.id.text_billing_info_description, 25);
        sViewsWithIds.put(R.id.confirm_layout, 26);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final TextView messageText;
    @NonNull
    private final ProgressBar progressBar;
    @Nullable
    private final View.OnClickListener purchaseClickListener;
    // Bit flags marking which bound values changed since the last binding pass.
    private long mDirtyFlags = -1;

    public BillingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the layout once and returns 27 slots, one more than the highest index
        // the private constructor reads (26).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }

    /**
     * Only fieldId 0, the LiveData value itself, sets 0x1, which reruns the progress-bar branch
     * (mask 0x83). Returning true makes the base class schedule a rebind; any other fieldId
     * reports no change.
     */
    private boolean onChangeLiveData(LiveData<Boolean> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Local field 0 is the only observed object, the loading LiveData passed to
        // updateLiveDataRegistration(0, ...) in executeBindings; any other id is ignored.
        switch (localFieldId) {
            case 0:
                return onChangeLiveData((LiveData<Boolean>) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public void setActivity(BillingActivity activity) {
        this.activity = activity;
        synchronized (this) {
            // Bit 0x10 is not tested in executeBindings, because the activity is only read when a
            // click fires.
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    @Override
    public void setShowLoading(Boolean showLoading) {
        this.showLoading = showLoading;
        synchronized (this) {
            // Bit 0x40 reruns the message, plan-text and notice-visibility branches, since all of
            // them depend on showLoading.
            this.mDirtyFlags |= 64;
        }
        notifyPropertyChanged(BR.showLoading);
        super.requestRebind();
    }

    @Override
    public void setUserName(String userName) {
        this.userName = userName;
        synchronized (this) {
            // Bit 0x4 feeds the header text and the name formatted into the message.
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(BR.userName);
        super.requestRebind();
    }

    @Override
    public void setDescription(String description) {
        this.description = description;
        synchronized (this) {
            // Bit 0x8 only affects descriptionText (mask 0x88).
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(BR.description);
        super.requestRebind();
    }

    @Override
    public void setCount(Integer count) {
        this.count = count;
        synchronized (this) {
            // Bit 0x20 reruns the three plan texts, whose count-formatted forms use this value.
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(BR.count);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable BillingViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x2 makes the next pass fetch the loading LiveData again from the new view model
            // and re-register it.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View view) {
        final BillingActivity activity = this.activity;
        if (activity != null) {
            activity.onPurchaseClick();
        }
    }

    @Override
    protected void executeBindings() {
        // Input bits are 0x1 loading LiveData, 0x2 viewModel, 0x4 userName, 0x8 description, 0x10
        // activity, 0x20 count, 0x40 showLoading and 0x80 everything. Bits from 0x100 upward are
        // only set inside this method, to record which branch a value took.
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a setter that runs during this
            // pass schedules a new pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final BaseViewModel mViewModel = this.viewModel;
        final String mUserName = this.userName;
        final String mDescription = this.description;
        final Integer mCount = this.count;
        final Boolean mShowLoading = this.showLoading;
        // Mask 0x83 means the loading LiveData, the view model or everything changed. Only then is
        // getLoading called again, so a replaced view model's LiveData is observed in place of the
        // old one.
        final long loadingDirty = dirtyFlags & 0x83L;
        int progressVisibility;
        if (loadingDirty != 0L) {
            LiveData<Boolean> live;
            if (mViewModel != null) {
                live = mViewModel.getLoading();
            } else {
                live = null;
            }
            // This registers the LiveData as local field 0 and drops any earlier registration. A
            // null LiveData leaves nothing observed.
            updateLiveDataRegistration(0, live);
            // safeUnbox turns a null value or a missing LiveData into false. Not loading gives 8
            // (View.GONE); loading gives 0 (View.VISIBLE).
            boolean loading = ViewDataBinding.safeUnbox(live != null ? (Boolean) live.getValue() : null);
            if (loadingDirty != 0L) {
                dirtyFlags |= loading ? 0x800L : 0x400L;
            }
            if (!loading) {
                progressVisibility = 8;
            } else {
                progressVisibility = 0;
            }
        } else {
            // This default is never written, because the progress bar is only updated under the
            // same 0x83 mask.
            progressVisibility = 0;
        }
        // The header is billing_header formatted with the user name. It is built only when the
        // user name or everything changed.
        String format = (dirtyFlags & 0x84L) != 0L
                ? String.format(headerText.getResources().getString(R.string.billing_header), mUserName) : null;
        boolean showLoadingValue;
        int actionVisibility;
        // Mask 0xE4 covers every input that needs showLoading: userName, count, showLoading and
        // everything. A null showLoading unboxes to false.
        if ((dirtyFlags & 0xE4L) != 0L) {
            showLoadingValue = ViewDataBinding.safeUnbox(mShowLoading);
            // For the message, 0x200 selects billing_message_active (showLoading true) and 0x100
            // selects billing_message (false).
            if ((dirtyFlags & 0xC4L) != 0L) {
                if (showLoadingValue) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            // For the plan texts, showLoading true sets 0x2A000, which is 0x20000 second info,
            // 0x8000 purchase label and 0x2000 first info, asking for their count-formatted
            // versions.
            if ((dirtyFlags & 0xE0L) != 0L) {
                if (showLoadingValue) {
                    dirtyFlags |= 0x2A000L;
                } else {
                    dirtyFlags |= 0x15000L;
                }
            }
            if ((dirtyFlags & 0xC0L) != 0L) {
                dirtyFlags |= showLoadingValue ? 0x80000L : 0x40000L;
            }
            // noticeText is GONE (8) only when its inputs changed and showLoading is false, so a
            // null showLoading also hides it.
            actionVisibility = (dirtyFlags & 0xC0L) != 0L && !showLoadingValue ? 8 : 0;
        } else {
            showLoadingValue = false;
            actionVisibility = 0;
        }
        String activeMessage;
        String message;
        // Only the variant chosen above is formatted. For example, showLoading true sets 0x200 and
        // formats billing_message_active with the name, leaving message null until the override
        // below.
        if ((dirtyFlags & 0x300L) != 0L) {
            activeMessage = (dirtyFlags & 0x200L) != 0L
                    ? String.format(messageText.getResources().getString(R.string.billing_message_active), mUserName) : null;
            message = (dirtyFlags & 0x100L) != 0L
                    ? String.format(messageText.getResources().getString(R.string.billing_message), mUserName) : null;
        } else {
            message = null;
            activeMessage = null;
        }
        String secondInfo;
        String purchaseLabel;
        String firstInfo;
        if ((dirtyFlags & 0x2A000L) != 0L) {
            secondInfo = (dirtyFlags & 0x20000L) != 0L
                    ? String.format(secondInfoText.getResources().getString(R.string.billing_second_info_count), mCount) : null;
            purchaseLabel = (dirtyFlags & 0x8000L) != 0L
                    ? String.format(purchaseButton.getResources().getString(R.string.billing_purchase_count), mCount) : null;
            firstInfo = (dirtyFlags & 0x2000L) != 0L
                    ? String.format(firstInfoText.getResources().getString(R.string.billing_first_info_count), mCount) : null;
        } else {
            firstInfo = null;
            secondInfo = null;
            purchaseLabel = null;
        }
        // When the message inputs changed, the active text replaces the plain one if showLoading
        // is true; otherwise message keeps billing_message. Outside the mask it is nulled and not
        // written.
        final long messageDirty = dirtyFlags & 0xC4L;
        if (messageDirty != 0L) {
            if (showLoadingValue) {
                message = activeMessage;
            }
        } else {
            message = null;
        }
        final long planDirty = dirtyFlags & 0xE0L;
        // showLoading false swaps in the fixed strings. For example, count 3 with showLoading true
        // puts billing_purchase_count formatted with 3 on the button, while showLoading false puts
        // billing_purchase there.
        if (planDirty != 0L) {
            if (!showLoadingValue) {
                firstInfo = firstInfoText.getResources().getString(R.string.billing_first_info);
            }
            if (!showLoadingValue) {
                purchaseLabel = purchaseButton.getResources().getString(R.string.billing_purchase);
            }
            if (!showLoadingValue) {
                secondInfo = secondInfoText.getResources().getString(R.string.billing_second_info);
            }
        } else {
            firstInfo = null;
            secondInfo = null;
            purchaseLabel = null;
        }
        // Each view is written only under the mask of the inputs it uses, so views whose inputs
        // did not change are left alone.
        if (messageDirty != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageText, message);
        }
        if ((0x83L & dirtyFlags) != 0L) {
            this.progressBar.setVisibility(progressVisibility);
        }
        if ((dirtyFlags & 0x84L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headerText, format);
        }
        if ((0x88L & dirtyFlags) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, mDescription);
        }
        if (planDirty != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstInfoText, firstInfo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.purchaseButton, purchaseLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondInfoText, secondInfo);
        }
        // The listener object never changes, so it is attached only on a full invalidation, which
        // the constructor triggers.
        if ((0x80L & dirtyFlags) != 0L) {
            BindingAdapters.setOnClick(this.purchaseButton, this.purchaseClickListener, null);
        }
        if ((dirtyFlags & 0xC0L) != 0L) {
            this.noticeText.setVisibility(actionVisibility);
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
            // This assigns 0x80 rather than OR-ing it in. Every branch in executeBindings tests
            // 0x80, so this one bit stands for all inputs.
            this.mDirtyFlags = 128;
        }
        requestRebind();
    }

    private BillingBinding(DataBindingComponent component, View view, final Object[] array) {
        // The slots are cast and passed in the order the base constructor declares them, not in
        // slot order.
        super(component, view, 1, (TextView) array[16], (ImageView) array[14], (ConstraintLayout) array[13], (TextView) array[15],
              (ImageView) array[23], (ImageView) array[21], (ConstraintLayout) array[11], (TextView) array[5], (TextView) array[3],
              (TextView) array[4], (ConstraintLayout) array[25], (TextView) array[6], (RadioButton) array[12], (View) array[26],
              (ImageView) array[10], (TextView) array[20], (TextView) array[22], (TextView) array[24], (ConstraintLayout) array[17],
              (TextView) array[18], (TextView) array[1], (Toolbar) array[9], (TextView) array[2], (ImageView) array[19]);
        (this.rootLayout = (ConstraintLayout) array[0]).setTag(null);
        (this.messageText = (TextView) array[7]).setTag(null);
        (this.progressBar = (ProgressBar) array[8]).setTag(null);
        // This clears the layout tags that mapBindings used to locate these bound views.
        this.headerText.setTag(null);
        this.descriptionText.setTag(null);
        this.firstInfoText.setTag(null);
        this.purchaseButton.setTag(null);
        this.secondInfoText.setTag(null);
        this.noticeText.setTag(null);
        setRootTag(view);
        // Source id 1 is the value onClick receives, and the same listener is reattached on every
        // full pass.
        this.purchaseClickListener = new ClickHandler(this, 1);
        // This replaces the initial -1 with 0x80 and schedules the first full binding pass.
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An id this layout does not declare returns false. A value of the wrong type throws
        // ClassCastException at its cast.
        boolean variableSet = true;
        if (BR.activity == variableId) {
            setActivity((BillingActivity) variable);
        }
        else if (BR.showLoading == variableId) {
            setShowLoading((Boolean) variable);
        }
        else if (BR.userName == variableId) {
            setUserName((String) variable);
        }
        else if (BR.description == variableId) {
            setDescription((String) variable);
        }
        else if (BR.count == variableId) {
            setCount((Integer) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((BillingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
