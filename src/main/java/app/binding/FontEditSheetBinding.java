/*
 * Binds the font edit bottom sheet: three inherited seek bars and their labels for scale, spacing
 * and rotation, three alignment buttons whose icons dim unless selected, and two icons that call
 * dismiss on the listener. Four view model LiveData sources are observed in slots 0 to 3, and each
 * change ORs one bit into mDirtyFlags. executeBindings refreshes only the views tied to the bits
 * it finds. Clicks carry a source id through ClickHandler into onClick, which either sets the
 * alignment on the view model or dismisses.
 */
package app.binding;

import com.evnovia.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import adapter.BindingAdapters;
import callback.ClickHandler;
import sheet.BottomSheetHost;
import app.ui.util.SeekBarBindings;
import app.ui.util.TextViewBindings;

import com.evnovia.feature.fontEdit.FontEditViewModel;
import com.evnovia.model.TextAlign;

public class FontEditSheetBinding extends FontEditSlidersBinding implements ClickHandler.ClickListener {

    /**
     * With no includes and no id-only views, all 15 views are found through binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    private final @NonNull
    LinearLayout rootLayout;
    private final @NonNull
    FrameLayout leftAlignButton;
    private final @NonNull
    TextView scaleValueText;
    private final @NonNull
    TextView spacingValueText;
    private final @NonNull
    AppCompatImageView confirmButton;
    private final @NonNull
    AppCompatImageView closeButton;
    private final @NonNull
    AppCompatImageView leftAlignIcon;
    private final @NonNull
    FrameLayout centerAlignButton;
    private final @NonNull
    AppCompatImageView centerAlignIcon;
    private final @NonNull
    FrameLayout rightAlignButton;
    private final @NonNull
    AppCompatImageView rightAlignIcon;
    private final @NonNull
    TextView rotationValueText;
    private final @Nullable
    View.OnClickListener onRightAlignClick;
    private final @Nullable
    View.OnClickListener onCloseClick;
    private final @Nullable
    View.OnClickListener onCancelClick;
    private final @Nullable
    View.OnClickListener onCenterAlignClick;
    private final @Nullable
    View.OnClickListener onLeftAlignClick;
    /**
     * Bits: 0x1 align, 0x2 scale, 0x4 rotation, 0x8 spacing (LiveData slots 0 to 3), 0x10 view
     * model, 0x20 listener, 0x40 full invalidation. The constructor's invalidateAll replaces the
     * initial all-ones value with 0x40.
     */
    private long mDirtyFlags = -1L;

    public FontEditSheetBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private FontEditSheetBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observed LiveData slots. redSeekBar, greenSeekBar and blueSeekBar are
        // inherited, and executeBindings drives them with scale, spacing and rotation
        // respectively.
        super(bindingComponent, root, 4
                , (SeekBar) bindings[9]
                , (SeekBar) bindings[11]
                , (SeekBar) bindings[7]
        );
        redSeekBar.setTag(null);
        greenSeekBar.setTag(null);

        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);

        leftAlignButton = (FrameLayout) bindings[1];
        leftAlignButton.setTag(null);

        scaleValueText = (TextView) bindings[10];
        scaleValueText.setTag(null);

        spacingValueText = (TextView) bindings[12];
        spacingValueText.setTag(null);

        confirmButton = (AppCompatImageView) bindings[13];
        confirmButton.setTag(null);

        closeButton = (AppCompatImageView) bindings[14];
        closeButton.setTag(null);

        leftAlignIcon = (AppCompatImageView) bindings[2];
        leftAlignIcon.setTag(null);

        centerAlignButton = (FrameLayout) bindings[3];
        centerAlignButton.setTag(null);

        centerAlignIcon = (AppCompatImageView) bindings[4];
        centerAlignIcon.setTag(null);

        rightAlignButton = (FrameLayout) bindings[5];
        rightAlignButton.setTag(null);

        rightAlignIcon = (AppCompatImageView) bindings[6];
        rightAlignIcon.setTag(null);

        rotationValueText = (TextView) bindings[8];
        rotationValueText.setTag(null);
        blueSeekBar.setTag(null);
        setRootTag(root);
        // listeners
        onRightAlignClick = new ClickHandler(this, 3);
        // Ids reported to onClick: 1 left, 2 center and 3 right alignment. 4 is the confirm icon
        // and 5 the close icon, and both call dismiss.
        onCloseClick = new ClickHandler(this, 4);
        onCancelClick = new ClickHandler(this, 5);
        onCenterAlignClick = new ClickHandler(this, 2);
        onLeftAlignClick = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateLiveDataRegistration calls: 0 align, 1 scale, 2 rotation, 3
        // spacing.
        switch (localFieldId) {
            case 0:
                return onAlignChanged((LiveData<TextAlign>) object, fieldId);
            case 1:
                return onScaleChanged((LiveData<Integer>) object, fieldId);
            case 2:
                return onRotationChanged((LiveData<Integer>) object, fieldId);
            case 3:
                return onSpacingChanged((LiveData<Integer>) object, fieldId);
        }
        return false;
    }

    private boolean onAlignChanged(LiveData<TextAlign> viewModelTextAlign, int fieldId) {
        // Only fieldId 0, the LiveData value as a whole, marks bit 0x1. Returning true asks the
        // base class to rebind.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    private boolean onScaleChanged(LiveData<Integer> viewModelScale, int fieldId) {
        // A scale change sets bit 0x2, which refreshes redSeekBar and scaleValueText.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    private boolean onRotationChanged(LiveData<Integer> viewModelRotation, int fieldId) {
        // A rotation change sets bit 0x4, which refreshes rotationValueText and blueSeekBar.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }

    private boolean onSpacingChanged(LiveData<Integer> viewModelSpacing, int fieldId) {
        // A spacing change sets bit 0x8, which refreshes greenSeekBar and spacingValueText.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }

    @Override
    public void setListener(@Nullable BottomSheetHost Listener) {
        this.listener = Listener;
        // Bit 0x20 appears in no executeBindings mask; the listener matters only when onClick
        // reads it.
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable FontEditViewModel ViewModel) {
        this.viewModel = ViewModel;
        // Bit 0x10 is in all four read masks, so a new view model re-registers every LiveData slot
        // and re-reads all values.
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg0) {
        // Every case copies the field to a local and does nothing when it is null, so clicks
        // before the listener or view model is set have no effect.
        switch (sourceId) {
            case 5: {
                final BottomSheetHost listener = this.listener;

                if (listener != null) {
                    listener.dismiss();
                }

                return;
            }
            case 4: {
                final BottomSheetHost listener = this.listener;

                if (listener != null) {
                    listener.dismiss();
                }

                return;
            }
            case 3: {
                final FontEditViewModel viewModel = this.viewModel;

                if (viewModel != null) {
                    viewModel.setAlign(TextAlign.RIGHT);
                }

                return;
            }
            case 2: {
                final FontEditViewModel viewModel = this.viewModel;

                if (viewModel != null) {
                    viewModel.setAlign(TextAlign.CENTER);
                }

                return;
            }
            case 1: {
                final FontEditViewModel viewModel = this.viewModel;

                if (viewModel != null) {
                    viewModel.setAlign(TextAlign.LEFT);
                }

                return;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are snapshotted and cleared under the lock, so a change during the update sets
        // new bits for another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        int scaleValue = 0;
        java.lang.String scaleText = null;
        int rotationValue = 0;
        java.lang.String rotationText = null;
        int spacingValue = 0;
        java.lang.String spacingText = null;
        float leftAlignAlpha = 0.0F;
        float centerAlignAlpha = 0.0F;
        float rightAlignAlpha = 0.0F;
        final FontEditViewModel viewModel = this.viewModel;


        // 0x5f covers any LiveData bit, the view model bit or full invalidation, which are the
        // only cases where a read below is needed.
        if ((dirtyFlags & 0x5fL) != 0) {


            if ((dirtyFlags & 0x51L) != 0) {
                // read viewModel.getAlign()
                final LiveData<TextAlign> viewModelAlign = viewModel != null ? viewModel.getAlign() : null;
                // Slot 0 now observes the current align LiveData, or nothing when it is null.
                updateLiveDataRegistration(0, viewModelAlign);

                final TextAlign align = viewModelAlign != null ? viewModelAlign.getValue() : null;
                // A null alignment matches no constant, so all three icons get alpha 0.4.
                final boolean isCenter = align == TextAlign.CENTER;
                final boolean isRight = align == TextAlign.RIGHT;
                final boolean isLeft = align == TextAlign.LEFT;
                if ((dirtyFlags & 0x51L) != 0) {
                    dirtyFlags |= isCenter ? 0x400L : 0x200L;
                }
                if ((dirtyFlags & 0x51L) != 0) {
                    dirtyFlags |= isRight ? 0x100L : 0x80L;
                }
                if ((dirtyFlags & 0x51L) != 0) {
                    dirtyFlags |= isLeft ? 0x1000L : 0x800L;
                }

                // the selected alignment icon is highlighted, the others are dimmed
                centerAlignAlpha = isCenter ? 0.9F : 0.4F;
                rightAlignAlpha = isRight ? 0.9F : 0.4F;
                leftAlignAlpha = isLeft ? 0.9F : 0.4F;
            }


            if ((dirtyFlags & 0x52L) != 0) {
                // read viewModel.getScale()
                final LiveData<Integer> viewModelScale = viewModel != null ? viewModel.getScale() : null;
                // Slot 1 tracks the scale LiveData, and a null value unboxes to 0.
                updateLiveDataRegistration(1, viewModelScale);

                scaleValue = ViewDataBinding.safeUnbox(viewModelScale != null ? viewModelScale.getValue() : null);
                // The label is (scale - 30) / 100 with two decimals: 130 gives "1.00" and 0 gives
                // "-0.30". String.format uses the default locale, so the decimal separator can be
                // a comma.
                scaleText = String.format("%.2f", ViewDataBinding.safeUnbox(Float.valueOf(scaleValue - 30)) / 100.0F);
            }


            if ((dirtyFlags & 0x54L) != 0) {
                // read viewModel.getRotation()
                final LiveData<Integer> viewModelRotation = viewModel != null ? viewModel.getRotation() : null;
                updateLiveDataRegistration(2, viewModelRotation);

                // Slot 2 tracks rotation, and null unboxes to 0.
                rotationValue = ViewDataBinding.safeUnbox(viewModelRotation != null ? viewModelRotation.getValue() : null);
                // The label is rotation minus 180, padded to three characters: 270 gives " 90",
                // 180 gives "  0" and 0 gives "-180".
                rotationText = String.format("%3d", rotationValue - 180);
            }
            if ((dirtyFlags & 0x58L) != 0) {
                // read viewModel.getSpacing()
                final LiveData<Integer> viewModelSpacing = viewModel != null ? viewModel.getSpacing() : null;
                // Slot 3 tracks spacing, and null unboxes to 0.
                updateLiveDataRegistration(3, viewModelSpacing);

                spacingValue = ViewDataBinding.safeUnbox(viewModelSpacing != null ? viewModelSpacing.getValue() : null);
                // Spacing is shown in tenths with one decimal: 25 gives "2.5", and a missing value
                // shows "0.0".
                spacingText = String.format("%.1f", ViewDataBinding.safeUnbox(Float.valueOf(spacingValue)) / 10.0F);
            }
        }
        // The seek bar gets the raw scale value, while the label shows the converted one.
        if ((dirtyFlags & 0x52L) != 0) {

            SeekBarBindings.setProgress(this.redSeekBar, scaleValue);
            TextViewBindings.setTextIfChanged(this.scaleValueText, scaleText);
        }
        // greenSeekBar gets the raw spacing value, and the label shows it divided by 10.
        if ((dirtyFlags & 0x58L) != 0) {

            SeekBarBindings.setProgress(this.greenSeekBar, spacingValue);
            TextViewBindings.setTextIfChanged(this.spacingValueText, spacingText);
        }
        // Listeners are attached only on full invalidation. confirmButton and closeButton both
        // lead to dismiss.
        if ((dirtyFlags & 0x40L) != 0) {


            BindingAdapters.setOnClick(this.leftAlignButton, this.onLeftAlignClick, null);
            BindingAdapters.setOnClick(this.confirmButton, this.onCloseClick, null);
            BindingAdapters.setOnClick(this.closeButton, this.onCancelClick, null);
            BindingAdapters.setOnClick(this.centerAlignButton, this.onCenterAlignClick, null);
            BindingAdapters.setOnClick(this.rightAlignButton, this.onRightAlignClick, null);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            // View.setAlpha exists from API 11, so builds below that skip the highlighting.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.leftAlignIcon.setAlpha(leftAlignAlpha);
                this.centerAlignIcon.setAlpha(centerAlignAlpha);
                this.rightAlignIcon.setAlpha(rightAlignAlpha);
            }
        }
        // blueSeekBar gets the raw rotation value, while the label shows it shifted by 180.
        if ((dirtyFlags & 0x54L) != 0) {

            TextViewBindings.setTextIfChanged(this.rotationValueText, rotationText);
            SeekBarBindings.setProgress(this.blueSeekBar, rotationValue);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // This reports pending work while any bit is set, including the listener bit that no mask
        // reads.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 is in every mask of executeBindings, so this single bit refreshes every view
            // and attaches the listeners.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Maps BR ids to typed setters. Unknown ids return false, and a mismatched object type
        // throws ClassCastException.
        boolean variableSet = true;
        if (BR.listener == variableId) {
            setListener((BottomSheetHost) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((FontEditViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
