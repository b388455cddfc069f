/*
 * Binds one layout to a MakeHomeViewModel and a MakeHomeListener. Three LiveData values drive the
 * views: the selected image Uri, a pending action held as a Pair, and the editor mode. Together
 * they set visibilities, tints, text colors, shadows, the title string and the title's active
 * state. Setters and LiveData observers OR bits into mDirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits and recomputes only the view groups whose bits
 * are set. Click handlers are attached once, on a full invalidation, and route through onClick,
 * which reads the current listener or view model at click time.
 */
package app.binding;

import androidx.annotation.Nullable;
import com.evnovia.BR;
import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import adapter.BindingAdapters;
import callback.ClickHandler;
import kotlin.Pair;
import makehome.MakeHomeListener;
import app.ui.util.TextViewBindings;

import com.evnovia.feature.makehome.MakeHomeViewModel;
import com.evnovia.model.EditorMode;

public class MakeHomeBinding2 extends MakeHomeBinding implements ClickHandler.ClickListener {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // These views carry an id but no binding expression and are mapped by id to slots 20 to 27
        // of the bindings array. Slots 0 to 19 are the views that mapBindings finds through layout
        // tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.evnovia.R.id.mainCard, 20);
        sViewsWithIds.put(com.evnovia.R.id.toolbar, 21);
        sViewsWithIds.put(com.evnovia.R.id.secondaryCard, 22);
        sViewsWithIds.put(com.evnovia.R.id.subtitleText, 23);
        sViewsWithIds.put(com.evnovia.R.id.contentCard, 24);
        sViewsWithIds.put(com.evnovia.R.id.thumbIcon, 25);
        sViewsWithIds.put(com.evnovia.R.id.actionRowTwo, 26);
        sViewsWithIds.put(com.evnovia.R.id.firstCard, 27);
    }

    /**
     * Bound views that the base class does not expose as fields.
     */
    private final RelativeLayout rootLayout;
    private final AppCompatImageView previewImage;
    private final ImageView thumbnail;
    private final ImageView calligraphyIcon;
    private final TextView calligraphyLabel;
    private final ImageView textIcon;
    private final TextView textLabel;
    /**
     * One ClickHandler per clickable view. The number each handler is built with is the source id
     * that onClick switches on, so the numbers must stay in step with its cases.
     */
    private final View.OnClickListener mCallback5;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback9;
    private final View.OnClickListener mCallback6;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback7;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback8;
    private final View.OnClickListener mCallback4;
    // Dirty bits: 1 selected uri, 2 pending action, 4 editor mode, 8 view model, 16 listener, 32 all
    private long mDirtyFlags;
    /**
     * mapBindings walks the inflated tree into a 28-slot array, indices 0 to 27, which the private
     * constructor casts into typed fields.
     */
    public MakeHomeBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private MakeHomeBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the count of observable slots. Slots 0, 1 and 2 hold the selected-uri,
        // pending-action and editor-mode LiveData registrations used by updateLiveDataRegistration
        // and onFieldChange.
        super(bindingComponent, root, 3
        , (AppCompatImageView) bindings[17], (LinearLayout) bindings[15], (ImageView) bindings[18], (LinearLayout) bindings[2], (ConstraintLayout) bindings[20]
        , (RelativeLayout) bindings[16], (TextView) bindings[19], (RelativeLayout) bindings[9], (RelativeLayout) bindings[12], (ConstraintLayout) bindings[22]
        , (AppCompatTextView) bindings[23], (ImageView) bindings[25], (ConstraintLayout) bindings[24], (AppCompatImageView) bindings[10], (LinearLayout) bindings[8], (ImageView) bindings[11]
        , (ConstraintLayout) bindings[27], (ConstraintLayout) bindings[26], (ImageView) bindings[1], (LinearLayout) bindings[5], (Toolbar) bindings[21]);
        // -1 marks everything dirty until invalidateAll, at the end of this constructor, replaces
        // the mask with the single all bit 32.
        this.mDirtyFlags = -1L;
        // The tags only let mapBindings find these views, so they are cleared once each view is
        // captured.
        this.mHeaderIcon.setTag(null);
        this.mHeaderRow.setTag(null);
        this.mBadgeIcon.setTag(null);
        this.mActionRowOne.setTag(null);
        this.mPanelStart.setTag(null);
        this.mTitleText.setTag(null);
        this.mPanelEnd.setTag(null);
        this.mPanelBottom.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.previewImage = (AppCompatImageView) bindings[13];
        this.previewImage.setTag(null);
        this.thumbnail = (ImageView) bindings[14];
        this.thumbnail.setTag(null);
        this.calligraphyIcon = (ImageView) bindings[3];
        this.calligraphyIcon.setTag(null);
        this.calligraphyLabel = (TextView) bindings[4];
        this.calligraphyLabel.setTag(null);
        this.textIcon = (ImageView) bindings[6];
        this.textIcon.setTag(null);
        this.textLabel = (TextView) bindings[7];
        this.textLabel.setTag(null);
        this.mCloseIcon.setTag(null);
        this.mFooterRow.setTag(null);
        this.mStatusIcon.setTag(null);
        this.mLogoIcon.setTag(null);
        this.mBottomRow.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view.
        this.setRootTag(root);
        // The handlers must exist before the first binding pass, because that pass runs with the
        // all bit 32 set and attaches them.
        this.mCallback5 = new ClickHandler(this, 5);
        this.mCallback1 = new ClickHandler(this, 1);
        this.mCallback9 = new ClickHandler(this, 9);
        this.mCallback6 = new ClickHandler(this, 6);
        this.mCallback2 = new ClickHandler(this, 2);
        this.mCallback7 = new ClickHandler(this, 7);
        this.mCallback3 = new ClickHandler(this, 3);
        this.mCallback8 = new ClickHandler(this, 8);
        this.mCallback4 = new ClickHandler(this, 4);
        this.invalidateAll();
    }

    /**
     * Observer callback for slot 1, the pending action. fieldId 0 means the LiveData value
     * changed, which sets bit 2 so that only the pending-action views and the title state are
     * recomputed. Any other fieldId returns false and marks nothing.
     */
    private boolean onChangeTemplate(LiveData data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags = (this.mDirtyFlags | 2L);
            }
            return true;
        }
        return false;
    }

    /**
     * Observer callback for slot 0, the selected Uri. It sets bit 1 on a value change.
     */
    private boolean onChangeImageUri(LiveData data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags = (this.mDirtyFlags | 1L);
            }
            return true;
        }
        return false;
    }

    /**
     * Observer callback for slot 2, the editor mode. It sets bit 4 on a value change.
     */
    private boolean onChangeEditorMode(LiveData data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags = (this.mDirtyFlags | 4L);
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case  0:
                return onChangeImageUri((LiveData) object, fieldId);
            case  1:
                return onChangeTemplate((LiveData) object, fieldId);
            case  2:
                return onChangeEditorMode((LiveData) object, fieldId);
        }
        return false;
    }

    @Override
    public void setListener(MakeHomeListener Listener) {
        this.listener = Listener;
        synchronized(this) {
            this.mDirtyFlags = (this.mDirtyFlags | 16L);
        }
        this.notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    public void setViewModel(MakeHomeViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            this.mDirtyFlags = (this.mDirtyFlags | 8L);
        }
        this.notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public final void onClick(int _sourceId, View _view) {
        switch(_sourceId) {
            case  1:
            {
                MakeHomeListener listener = this.listener;
                if (listener!= null) { listener.onLogoClick(); }
                break;
            }
            case  2:
            {
                MakeHomeViewModel viewModel = this.viewModel;
                if (viewModel!= null) { viewModel.setEditorMode(EditorMode.CALLIGRAPHY); }
                break;
            }
            case  3:
            {
                MakeHomeViewModel viewModel = this.viewModel;
                if (viewModel!= null) { viewModel.setEditorMode(EditorMode.TEXT); }
                break;
            }
            case  4:
            {
                MakeHomeListener listener = this.listener;
                if (listener!= null) { listener.onPanelClick(); }
                break;
            }
            case  5:
            {
                MakeHomeListener listener = this.listener;
                if (listener!= null) { listener.onPanelClick(); }
                break;
            }
            case  6:
            {
                MakeHomeListener listener = this.listener;
                if (listener!= null) { listener.onPanelClick(); }
                break;
            }
            case  7:
            {
                MakeHomeListener listener = this.listener;
                if (listener!= null) { listener.onHeaderClick(); }
                break;
            }
            case  8:
            {
                MakeHomeListener listener = this.listener;
                if (listener!= null) { listener.onHeaderClick(); }
                break;
            }
            case  9:
            {
                MakeHomeListener listener = this.listener;
                if (listener!= null) { listener.onTitleClick(); }
                break;
            }
        }
    }
    @Override
    protected void executeBindings() {
        long flags = 0;
        // Take and clear the bits under the lock. A change that arrives while views are being set
        // then ORs a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            flags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        MakeHomeViewModel viewModel = this.viewModel;
        LiveData Template1;
        Uri uri;
        int CalligraphyVisibility1;
        int TextVisibility1;
        int CalligraphyVisibility;
        int TextLabelColor;
        int CalligraphyLabelShadow;
        int CalligraphyIconColor;
        EditorMode CurrentMode;
        int PendingActionVisibility;
        Pair IdentifiedUri;
        boolean IsCalligraphyEditor;
        String TitleText;
        int TextLabelShadow;
        int TextIconColor;
        boolean HasPendingAction;
        int CalligraphyLabelColor;
        LiveData ImageUri;
        boolean IsTextEditor;
        Uri SelectedUri;
        int PreviewVisibility;
        if ((flags & 47) != 0) {
            long imageDirty = flags & 41;
            // Starts as GONE and becomes VISIBLE only in calligraphy mode, further down.
            CalligraphyVisibility = View.GONE;
            if (imageDirty != 0) {
                if (viewModel != null) {
                    ImageUri = viewModel.getSelectedUri();
                } else {
                    ImageUri = null;
                }

                // Points observer slot 0 at this LiveData so that later value changes arrive
                // through onFieldChange.
                this.updateLiveDataRegistration(0, ImageUri);

                if (ImageUri != null) {
                    // read viewModel.selectedUri.getValue()
                    SelectedUri = (Uri) ImageUri.getValue();
                } else {
                    SelectedUri = null;
                }

                // No selected image gives VISIBLE for the preview image and close icon. A selected
                // Uri gives GONE.
                boolean NoSelectedImage = SelectedUri == null;
                if (imageDirty != 0) {
                    flags |= NoSelectedImage ? 8589934592L : 4294967296L;
                }
                PreviewVisibility = NoSelectedImage ? View.VISIBLE : View.GONE;
            } else {
                PreviewVisibility = 0;
                ImageUri = null;
                SelectedUri = null;
            }

            // The pending-action LiveData holds a kotlin Pair whose first element is the Uri shown
            // on the badge.
            long pendingDirty = flags & 42;
            if (pendingDirty != 0) {
                if (viewModel != null) {
                    Template1 = viewModel.getPendingAction();
                } else {
                    Template1 = null;
                }

                this.updateLiveDataRegistration(1, Template1);

                if (Template1 != null) {
                    // read viewModel.pendingAction.getValue()
                    IdentifiedUri = (Pair) Template1.getValue();
                } else {
                    IdentifiedUri = null;
                }

                HasPendingAction = IdentifiedUri != null;
                if (pendingDirty != 0) {
                    if (HasPendingAction) {
                        flags |= 524288L;
                    } else {
                        flags |= 262144L;
                    }
                }

                // The badge shows the uri inside the pending Pair. With no pending
                // action it gets null.
                if (IdentifiedUri != null) {
                    uri = (Uri) IdentifiedUri.getFirst();
                } else {
                    uri = null;
                }
                // The header icon is hidden while an action is pending and shown when none is.
                PendingActionVisibility = HasPendingAction ? View.GONE : View.VISIBLE;
            } else {
                Template1 = null;
                uri = null;
                IdentifiedUri = null;
                HasPendingAction = false;
                PendingActionVisibility = 0;
            }

            // The editor mode is fetched and registered whenever any group is dirty, not only the
            // mode group, because CurrentMode also feeds the title-active result below.
            LiveData EditorMode1;
            if (viewModel != null) {
                EditorMode1 = viewModel.getEditorMode();
            } else {
                EditorMode1 = null;
            }

            this.updateLiveDataRegistration(2, EditorMode1);

            if (EditorMode1 != null) {
                // read viewModel.editorMode.getValue()
                CurrentMode = (EditorMode) EditorMode1.getValue();
            } else {
                CurrentMode = null;
            }

            // Text-tab styling uses the active color and shadow radius 0 in TEXT mode, and the
            // inactive color and radius 1 otherwise. A null mode counts as not text.
            long modeDirty = flags & 44;
            if (modeDirty != 0) {
                IsTextEditor = CurrentMode == EditorMode.TEXT;
                if (modeDirty != 0) {
                    if (IsTextEditor) {
                        flags |= 41945216L;
                    } else {
                        flags |= 20972608L;
                    }
                }
                if ((flags & 268435456L) != 0) {
                    if (IsTextEditor) {
                        flags |= 2097152L;
                    } else {
                        flags |= 1048576L;
                    }
                }
                TextIconColor = ViewDataBinding.getColorFromResource(this.textIcon, IsTextEditor ? com.evnovia.R.color.tab_active : com.evnovia.R.color.tab_inactive);
                TextLabelColor = ViewDataBinding.getColorFromResource(this.textLabel, IsTextEditor ? com.evnovia.R.color.tab_active : com.evnovia.R.color.tab_inactive);
                TextLabelShadow = IsTextEditor ? 0 : 1;
                // The bottom panel is shown only in TEXT mode.
                TextVisibility1 = IsTextEditor ? View.VISIBLE : View.GONE;
            } else {
                TextIconColor = 0;
                IsTextEditor = false;
                TextLabelShadow = 0;
                TextVisibility1 = 0;
                TextLabelColor = 0;
            }

            // read viewModel.editorMode.getValue() == EditorMode.CALLIGRAPHY
            IsCalligraphyEditor = CurrentMode == EditorMode.CALLIGRAPHY;

            if (((flags & 44) != 0)) {
                flags |= IsCalligraphyEditor ? 174080524800L : 87040262400L;
            }

            // Bit 8192 marks calligraphy mode, so the pending-action check below runs only then.
            // Bit 4096 marks the other case.
            if (((flags & 47) != 0)) {

                if (IsCalligraphyEditor) {
                    flags |= 8192L;
                } else {
                    flags |= 4096L;
                }
            }

            if (((flags & 44) != 0)) {
                CalligraphyIconColor = ViewDataBinding.getColorFromResource(this.calligraphyIcon, IsCalligraphyEditor ? com.evnovia.R.color.tab_active : com.evnovia.R.color.tab_inactive);
                if (IsCalligraphyEditor) {
                    CalligraphyVisibility = View.VISIBLE;
                }
                CalligraphyLabelColor = ViewDataBinding.getColorFromResource(this.calligraphyLabel, IsCalligraphyEditor ? com.evnovia.R.color.tab_active : com.evnovia.R.color.tab_inactive);
                // In non-calligraphy modes the start and end panels become INVISIBLE and keep
                // their layout space, while the header row uses GONE.
                CalligraphyVisibility1 = IsCalligraphyEditor ? View.VISIBLE : View.INVISIBLE;

                CalligraphyLabelShadow = IsCalligraphyEditor ? 0 : 1;
                // The calligraphy title is used in calligraphy mode. TEXT mode and a null mode
                // both get the text title.
                TitleText = IsCalligraphyEditor ? this.mTitleText.getResources().getString(com.evnovia.R.string.make_calligraphy_title) : this.mTitleText.getResources().getString(com.evnovia.R.string.make_text_title);
            } else {
                CalligraphyLabelColor = 0;
                CalligraphyIconColor = 0;
                CalligraphyVisibility1 = 0;
                CalligraphyLabelShadow = 0;
                CalligraphyVisibility = 0;
                TitleText = null;
            }
        } else {
            TitleText = null;
            CalligraphyLabelColor = 0;
            CalligraphyIconColor = 0;
            CalligraphyVisibility1 = 0;
            TextVisibility1 = 0;
            PendingActionVisibility = 0;
            uri = null;
            CurrentMode = null;
            CalligraphyLabelShadow = 0;
            TextIconColor = 0;
            CalligraphyVisibility = 0;
            TextLabelShadow = 0;
            ImageUri = null;
            SelectedUri = null;
            Template1 = null;
            IsTextEditor = false;
            PreviewVisibility = 0;
            IsCalligraphyEditor = false;
            HasPendingAction = false;
            IdentifiedUri = null;
            TextLabelColor = 0;
        }

        // In calligraphy mode only, read the pending action again to learn whether one exists.
        // This reuses observer slot 1 with the same source.
        if (((flags & 8192L) != 0)) {
            LiveData PendingData = viewModel != null ? viewModel.getPendingAction() : Template1;

            this.updateLiveDataRegistration(1, PendingData);

            // read viewModel.pendingAction.getValue() != null
            HasPendingAction = (PendingData != null ? (Pair) PendingData.getValue() : IdentifiedUri) != null;

            if (((flags & 42) != 0)) {

                if (HasPendingAction) {
                    flags |= 524288L;
                } else {
                    flags |= 262144L;
                }
            }
        }

        // From here HasPendingAction is true only when the mode is calligraphy and an action is
        // pending. Bit 32768 records that case.
        long pendingCalligraphyDirty = flags & 47;
        if (pendingCalligraphyDirty != 0) {
            if (!IsCalligraphyEditor) {
                HasPendingAction = false;
            }
            if (pendingCalligraphyDirty != 0) {
                if (HasPendingAction) {
                    flags |= 32768L;
                } else {
                    flags |= 16384L;
                }
            }
        } else {
            HasPendingAction = false;
        }

        boolean HasSelectedImage;
        // The selected image is read here only in the calligraphy-with-pending case.
        if (((flags & 32768L) != 0)) {
            if (viewModel != null) {
                ImageUri = viewModel.getSelectedUri();
            }

            this.updateLiveDataRegistration(0, ImageUri);

            if (ImageUri != null) {
                // read viewModel.selectedUri.getValue()
                SelectedUri = (Uri) ImageUri.getValue();
            }

            HasSelectedImage = SelectedUri != null;
        } else {
            HasSelectedImage = false;
        }

        long completeDirty = flags & 47;
        boolean CalligraphyComplete;
        if (completeDirty != 0) {
            // pending action, calligraphy mode and a selected image
            CalligraphyComplete = HasPendingAction ? HasSelectedImage : false;

            if (completeDirty != 0) {

                if (CalligraphyComplete) {
                    flags |= 536870912L;
                } else {
                    flags |= 268435456L;
                }
            }
        } else {
            CalligraphyComplete = false;
        }

        // When the calligraphy case is incomplete, fall back to testing TEXT mode. Bit 2097152
        // marks TEXT mode so the selected image is read next.
        if (((flags & 268435456L) != 0)) {
            IsTextEditor = CurrentMode == EditorMode.TEXT;

            if (((flags & 44) != 0)) {
                flags |= IsTextEditor ? 41945216L : 20972608L;
            }

            if (((flags & 268435456L) != 0)) {

                if (IsTextEditor) {
                    flags |= 2097152L;
                } else {
                    flags |= 1048576L;
                }
            }
        }

        boolean TitleActive;
        // TEXT mode after an incomplete calligraphy check: re-read the selected Uri to learn
        // whether an image exists.
        if (((flags & 2097152L) != 0)) {
            LiveData SelectedData = viewModel != null ? viewModel.getSelectedUri() : ImageUri;
            TitleActive = false;

            this.updateLiveDataRegistration(0, SelectedData);

            if (SelectedData != null) {
                // read viewModel.selectedUri.getValue()
                SelectedUri = (Uri) SelectedData.getValue();
            }

            HasSelectedImage = SelectedUri != null;
        } else {
            TitleActive = false;
        }

        // Reset the image result unless the TEXT-mode branch ran, so that only that branch feeds
        // the OR below.
        if ((flags & 268435456L) == 0 || !IsTextEditor) {
            HasSelectedImage = false;
        }

        long titleDirty = flags & 47;
        if (titleDirty != 0) {
            // TitleActive is true for calligraphy mode with a pending action and a selected image,
            // or for TEXT mode with a selected image. Example: TEXT mode, a Uri selected and
            // nothing pending give CalligraphyComplete false, IsTextEditor true and
            // HasSelectedImage true, so TitleActive is true.
            TitleActive = CalligraphyComplete ? true : HasSelectedImage;
        }

        // Views are set only for groups whose bits are set, so a change in one LiveData does not
        // touch views of other groups.
        if ((flags & 42) != 0) {
                this.mHeaderIcon.setVisibility(PendingActionVisibility);
                // With nothing pending, uri is null and setImageUri receives null.
                BindingAdapters.setImageUri(this.mBadgeIcon, uri);
        }
        if ((flags & 44) != 0) {
                this.mHeaderRow.setVisibility(CalligraphyVisibility);
                this.mPanelStart.setVisibility(CalligraphyVisibility1);
                TextViewBindings.setTextIfChanged(this.mTitleText, TitleText);
                this.mPanelEnd.setVisibility(CalligraphyVisibility1);
                this.mPanelBottom.setVisibility(TextVisibility1);
                BindingAdapters.setTint(this.calligraphyIcon, CalligraphyIconColor);
                TextViewBindings.setShadowRadius(this.calligraphyLabel, CalligraphyLabelShadow);
                this.calligraphyLabel.setTextColor(CalligraphyLabelColor);
                BindingAdapters.setTint(this.textIcon, TextIconColor);
                TextViewBindings.setShadowRadius(this.textLabel, TextLabelShadow);
                this.textLabel.setTextColor(TextLabelColor);
        }
        // Click handlers are attached only on a full invalidation (bit 32). They never need
        // replacing, since each reads its target at click time.
        if (((flags & 32) != 0)) {
            // Header row and start panel reach onHeaderClick. End panel, bottom panel and footer
            // row reach onPanelClick. Action row one and bottom row set the mode to CALLIGRAPHY
            // and TEXT.
            BindingAdapters.setOnClick(this.mHeaderRow, this.mCallback7, null);
            BindingAdapters.setOnClick(this.mActionRowOne, this.mCallback2, null);
            BindingAdapters.setOnClick(this.mPanelStart, this.mCallback8, null);
            BindingAdapters.setOnClick(this.mTitleText, this.mCallback9, null);
            BindingAdapters.setOnClick(this.mPanelEnd, this.mCallback5, null);
            BindingAdapters.setOnClick(this.mPanelBottom, this.mCallback6, null);
            BindingAdapters.setOnClick(this.mFooterRow, this.mCallback4, null);
            BindingAdapters.setOnClick(this.mLogoIcon, this.mCallback1, null);
            BindingAdapters.setOnClick(this.mBottomRow, this.mCallback3, null);
        }
        // titleDirty uses mask 47, so the active state is refreshed when any data group changes.
        if (titleDirty != 0) {
            BindingAdapters.setActive(this.mTitleText, TitleActive);
        }
        // The thumbnail and status icon receive the selected Uri, which is null when none is
        // selected.
        if ((flags & 41) != 0) {
                this.previewImage.setVisibility(PreviewVisibility);
                BindingAdapters.setImageUri(this.thumbnail, SelectedUri);
                this.mCloseIcon.setVisibility(PreviewVisibility);
                BindingAdapters.setImageUri(this.mStatusIcon, SelectedUri);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 32L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.listener == variableId) {
            setListener((MakeHomeListener) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((MakeHomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
