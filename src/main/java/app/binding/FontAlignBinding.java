/*
 * Keeps the opacity of the left, center and right alignment labels in step with the view model's
 * text alignment, and turns taps into alignment changes or sheet dismissal. Setters and the
 * LiveData callback only OR bits into dirtyFlags and request a rebind. executeBindings later takes
 * and clears those bits under the lock and updates just the views whose inputs changed. The
 * alignment LiveData is registered again as observable slot 0 on each such pass, so its later
 * changes come back through onFieldChange. Click wiring depends on no variable and is applied only
 * on the pass that follows invalidateAll.
 */
package app.binding;

import androidx.annotation.Nullable;
import com.evnovia.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.evnovia.feature.fontEdit.FontEditViewModel;
import com.evnovia.model.TextAlign;

import font.FontItem;
import callback.ClickHandler;
import adapter.BindingAdapters;

/**
 * Binds the left, center and right alignment labels to the view model's text alignment. Clicks
 * from five views reach onClick, keyed by source id.
 */
public class FontAlignBinding extends FontEditBinding implements ClickHandler.ClickListener {

    /**
     * Bits as used below: 0x1 means the alignment LiveData changed, 0x2 the view model was set,
     * 0x4 the font item was set and 0x8 a full invalidation. Starts with every bit set until the
     * constructor's invalidateAll replaces it with 0x8.
     */
    private long dirtyFlags = -1;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Index 6 is the only view found by id. Indexes 0 to 5 come from tagged views, giving the
        // seven slots requested below.
        sViewsWithIds.put(com.evnovia.R.id.alignLayoutRoot, 6);
    }

    private final LinearLayout rootLayout;

    private final TextView leftLabel;

    private final TextView centerLabel;

    private final TextView rightLabel;

    private final AppCompatImageView closeIcon;

    private final AppCompatImageView doneIcon;

    private final View.OnClickListener closeIconListener;

    private final View.OnClickListener centerLabelListener;

    private final View.OnClickListener doneIconListener;

    private final View.OnClickListener rightLabelListener;

    private final View.OnClickListener leftLabelListener;

    public FontAlignBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    /**
     * Only fieldId 0 marks the alignment as dirty. Other ids return false, so the change is
     * reported as not handled.
     */
    private boolean onAlignChanged(LiveData<TextAlign> radio, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the one registered in executeBindings; any other slot is ignored.
        switch (localFieldId) {
            case 0: {
                return onAlignChanged((LiveData<TextAlign>) object, fieldId);
            }
        }
        return false;
    }

    @Override
    public void setFontItem(FontItem fontItem) {
        // Bit 0x4 is outside the 0xb mask used in executeBindings, so a new font item repaints
        // nothing. It is only read when a close or done click arrives.
        this.fontItem = fontItem;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.fontItem);
        super.requestRebind();
    }
    @Override
    public void setFontEditViewModel(FontEditViewModel fontEditViewModel) {
        // Bit 0x2 falls within the 0xb mask, so swapping the view model makes the next pass read
        // and register its alignment LiveData again.
        this.fontEditViewModel = fontEditViewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.fontEditViewModel);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // Ids match the ClickHandler instances built in the constructor: 1 left, 2 center, 3
        // right, 4 close, 5 done. A click that arrives with no view model or font item set does
        // nothing.
        switch(sourceId) {
            case 2: {
                FontEditViewModel vm0 = this.fontEditViewModel;
                if(vm0 != null) {
                    vm0.setTextAlign(TextAlign.CENTER);
                }
                break;
            }
            case 1: {
                FontEditViewModel vm1 = this.fontEditViewModel;
                if(vm1 != null) {
                    vm1.setTextAlign(TextAlign.LEFT);
                }
                break;
            }
            case 5: {
                // The font item is used here as a bottom sheet fragment, and dismissing it closes
                // the sheet.
                com.google.android.material.bottomsheet.BottomSheetDialogFragment bs1 = this.fontItem;
                if (bs1 != null) {
                    bs1.dismiss();
                }
                break;
            }
            case 3: {
                FontEditViewModel vm3 = this.fontEditViewModel;
                if(vm3 != null) {
                    vm3.setTextAlign(TextAlign.RIGHT);
                }
                break;
            }
            // The close icon (4) and the done icon (5) both end up calling dismiss.
            case 4: {
                com.google.android.material.bottomsheet.BottomSheetDialogFragment bs0 = this.fontItem;
                if (bs0 != null) {
                    bs0.dismiss();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a change that lands while views are being
        // updated sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        FontEditViewModel viewModel = this.fontEditViewModel;
        // 0xb covers bits 0x1, 0x2 and 0x8: the alignment changed, the view model was replaced, or
        // everything was invalidated.
        long alignDirtyFlags = dirtyFlags & 0xbL;
        float leftAlpha;
        float centerAlpha;
        float rightAlpha;

        // Example: with align RIGHT only isRight is true, so the left and center labels get 0.4
        // and the right label gets 0.9.
        if (alignDirtyFlags != 0) {
            LiveData<TextAlign> viewModelAlign = null;
            if (viewModel != null) {
                viewModelAlign = viewModel.getTextAlign();
            }
            // Passing null when there is no view model drops any earlier observation held in slot
            // 0.
            updateLiveDataRegistration(0, viewModelAlign);
            TextAlign align = null;
            if (viewModelAlign != null) {
                align = viewModelAlign.getValue();
            }
            // With no view model or no value, align is null and all three flags are false, so
            // every label gets 0.4 below.
            boolean isCenter = align == TextAlign.CENTER;
            boolean isRight = align == TextAlign.RIGHT;
            boolean isLeft = align == TextAlign.LEFT;
            if(alignDirtyFlags != 0) {
                if(isCenter) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0xbL) != 0) {
                if(isRight) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0xbL) != 0) {
                if(isLeft) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

            // the selected alignment is drawn almost opaque, the others faded
            leftAlpha = isLeft ? 0.9F : 0.4F;
            centerAlpha = isCenter ? 0.9F : 0.4F;
            rightAlpha = isRight ? 0.9F : 0.4F;
        } else {
            // These zeros are never applied, because the setAlpha calls below are guarded by the
            // same mask.
            centerAlpha = 0F;
            leftAlpha = 0F;
            rightAlpha = 0F;
        }
        if ((0xbL & dirtyFlags) != 0) {
            // View.setAlpha exists only from API level 11, hence the build check.
            if(ViewDataBinding.getBuildSdkInt() >= 11){
                this.leftLabel.setAlpha(leftAlpha);
                this.centerLabel.setAlpha(centerAlpha);
                this.rightLabel.setAlpha(rightAlpha);
            }
        }
        // The listeners carry no variable state, so they are attached once, on the pass after
        // invalidateAll.
        if ((dirtyFlags & 0x8L) != 0) {
            BindingAdapters.setOnClick(this.leftLabel, this.leftLabelListener, null);
            BindingAdapters.setOnClick(this.centerLabel, this.centerLabelListener, null);
            BindingAdapters.setOnClick(this.rightLabel, this.rightLabelListener, null);
            BindingAdapters.setOnClick(this.closeIcon, this.closeIconListener, null);
            BindingAdapters.setOnClick(this.doneIcon, this.doneIconListener, null);
        }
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
        synchronized(this) {
                // Assigns rather than ORs, so other pending bits are discarded; 0x8 alone still
                // passes every mask in executeBindings.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    private FontAlignBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observable slot 0 for the alignment LiveData.
        // bindings[6] is the view found by alignLayoutRoot.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[6]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.leftLabel = (TextView) bindings[1];
        this.leftLabel.setTag(null);
        this.centerLabel = (TextView) bindings[2];
        this.centerLabel.setTag(null);
        this.rightLabel = (TextView) bindings[3];
        this.rightLabel.setTag(null);
        this.closeIcon = (AppCompatImageView) bindings[4];
        this.closeIcon.setTag(null);
        this.doneIcon = (AppCompatImageView) bindings[5];
        this.doneIcon.setTag(null);

        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        this.closeIconListener = new ClickHandler(this, 4);
        // Each ClickHandler carries the id that onClick switches on.
        this.centerLabelListener = new ClickHandler(this, 2);
        this.doneIconListener = new ClickHandler(this, 5);
        this.rightLabelListener = new ClickHandler(this, 3);
        this.leftLabelListener = new ClickHandler(this, 1);
        // Must run after every field is set, because the rebind it requests reads the views and
        // listeners.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // A value of the wrong type fails the cast. An unknown id returns false and changes
        // nothing.
        if (BR.fontItem == variableId) {
            setFontItem((FontItem) variable);
        }
        else if (BR.fontEditViewModel == variableId) {
            setFontEditViewModel((FontEditViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
