/*
 * Drives the upload screen from an UploadViewModel and routes its taps to an UploadActivity. Two
 * LiveData values are observed. loading, in slot 0, shows or hides the progress overlay. count, in
 * slot 1, shows the options row and a formatted count message once it is above zero. Setters and
 * LiveData callbacks set bits in dirtyFlags and request a rebind; executeBindings copies and
 * clears those bits, then updates only the views they cover. Four click listeners share one
 * onClick, which picks the activity method by the listener's id.
 */
package app.binding;

import com.evnovia.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import adapter.BindingAdapters;
import callback.ClickHandler;

import com.evnovia.tour.feature.upload.UploadActivity;
import com.evnovia.tour.feature.upload.UploadViewModel;

public class ActivityUploadBindingImpl extends ActivityUploadBinding implements ClickHandler.ClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Views found by id fill slots 8 to 14, after the tagged views in slots 0 to 7, for 15
        // slots in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.evnovia.R.id.toolbar, 8);
        sViewsWithIds.put(com.evnovia.R.id.submitText, 9);
        sViewsWithIds.put(com.evnovia.R.id.barrier, 10);
        sViewsWithIds.put(com.evnovia.R.id.counterText, 11);
        sViewsWithIds.put(com.evnovia.R.id.layoutTop, 12);
        sViewsWithIds.put(com.evnovia.R.id.layoutMiddle, 13);
        sViewsWithIds.put(com.evnovia.R.id.layoutBottom, 14);
    }

    // views
    @NonNull
    private final LinearLayout optionsLayout;
    @NonNull
    private final TextView errorText;
    @NonNull
    private final TextView counterText2;
    @NonNull
    private final ConstraintLayout rootLayout;
    // listeners
    private final View.OnClickListener listener1;
    private final View.OnClickListener listener2;
    private final View.OnClickListener listener3;
    private final View.OnClickListener listener4;

    // bit set of pending changes; -1 marks everything dirty
    private long dirtyFlags = -1L;

    public ActivityUploadBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15,
                sIncludes, sViewsWithIds));
    }

    private ActivityUploadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // contentContainer (slot 2), previewImage (3), titleText (4) and progressContainer (7) are
        // tagged views handed to the parent constructor. That is why their tags are cleared below,
        // while the views found by id are left alone.
        super(bindingComponent, root, 2
                , (Barrier) bindings[10]
                , (TextView) bindings[4]
                , (LinearLayout) bindings[12]
                , (LinearLayout) bindings[13]
                , (LinearLayout) bindings[14]
                , (TextView) bindings[11]
                , (ImageView) bindings[3]
                , (FrameLayout) bindings[7]
                , (TextView) bindings[9]
                , (Toolbar) bindings[8]
                , (FrameLayout) bindings[2]
        );
        this.titleText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // counterText2 comes from tagged slot 1 and is separate from the inherited counterText in
        // slot 11. Of the two, only counterText2 gets a listener.
        this.counterText2 = (TextView) bindings[1];
        this.counterText2.setTag(null);
        this.optionsLayout = (LinearLayout) bindings[5];
        this.optionsLayout.setTag(null);
        this.errorText = (TextView) bindings[6];
        this.errorText.setTag(null);
        this.previewImage.setTag(null);
        this.progressContainer.setTag(null);
        this.contentContainer.setTag(null);
        setRootTag(root);
        // Ids 1 to 4 match the cases in onClick: 1 calls upload, and 2, 3 and 4 all call
        // selectImage.
        listener1 = new ClickHandler(this, 2);
        listener2 = new ClickHandler(this, 3);
        listener3 = new ClickHandler(this, 1);
        listener4 = new ClickHandler(this, 4);
        // Replaces the initial -1 with 0x10, which every mask in executeBindings includes, so the
        // first pass fills all bound views.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is loading and sets bit 0x1; slot 1 is count and sets bit 0x2. Any other slot
        // returns false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelLoading((LiveData<java.lang.Boolean>) object
                        , fieldId);
            case 1:
                return onChangeViewModelCount((LiveData<java.lang.Integer>) object
                        , fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelCount(LiveData<java.lang.Integer> ViewModelCount,
                                           int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelLoading(LiveData<java.lang.Boolean> ViewModelLoading,
                                             int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setActivity(@Nullable UploadActivity activity) {
        this.activity = activity;
        synchronized (this) {
            // 0x8 appears in no mask of executeBindings. onClick reads the activity field at each
            // tap instead.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable UploadViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x4 falls in both 0x15 and 0x16, so a new view model re-reads loading and count
            // together.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public final void onClick(int cb, View view) {
        // Each case reads the field once and skips the call when no activity is set. Cases 2, 3
        // and 4 reach selectImage from three different views.
        switch (cb) {
            case 1: {
                // activity != null
                boolean activityJavaLangObjectNull = false;
                // activity
                UploadActivity activity = this.activity;

                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {


                    activity.upload();
                }
                break;
            }
            case 2: {
                // activity != null
                boolean activityJavaLangObjectNull = false;
                // activity
                UploadActivity activity = this.activity;

                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {


                    activity.selectImage();
                }
                break;
            }
            case 3: {
                // activity != null
                boolean activityJavaLangObjectNull = false;
                // activity
                UploadActivity activity = this.activity;

                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {


                    activity.selectImage();
                }
                break;
            }
            case 4: {
                // activity != null
                boolean activityJavaLangObjectNull = false;
                // activity
                UploadActivity activity = this.activity;

                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {


                    activity.selectImage();
                }
                break;
            }
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and clearing under the lock means changes made during this pass wait for the
        // next one instead of being wiped.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean activityDataCountViewGONEViewVISIBLE = false;
        LiveData<java.lang.Integer> viewModelCount = null;
        int activityDataLoadingViewVISIBLEViewGONE = 0;
        java.lang.String activityDataCount1 = null;
        java.lang.Integer activityDataCount2 = null;
        LiveData<java.lang.Boolean> viewModelLoading = null;
        UploadViewModel viewModel = this.viewModel;

        // 0x15 covers loading changed, a new view model or a full refresh; 0x16 does the same for
        // count; 0x17 is either.
        if ((dirtyFlags & 0x17L) != 0) {
            if ((dirtyFlags & 0x15L) != 0) {

                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.getLoading();
                }
                // Keeps slot 0 pointed at the current view model's loading LiveData, or at nothing
                // when there is no view model.
                updateLiveDataRegistration(0, viewModelLoading);
                // A null LiveData, a null value and false all unbox to false, which hides the
                // progress overlay.
                boolean activityDataLoadingViewVISIBLEViewGONEActivityDataLoading1 = ViewDataBinding.safeUnbox(viewModelLoading != null ? viewModelLoading.getValue() : null);
                if ((dirtyFlags & 0x15L) != 0) {
                    if (activityDataLoadingViewVISIBLEViewGONEActivityDataLoading1) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }
                activityDataLoadingViewVISIBLEViewGONE = activityDataLoadingViewVISIBLEViewGONEActivityDataLoading1 ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x16L) != 0) {

                if (viewModel != null) {
                    // read viewModel.count
                    viewModelCount = viewModel.getCount();
                }
                updateLiveDataRegistration(1, viewModelCount);
                if (viewModelCount != null) {
                    activityDataCount2 = viewModelCount.getValue();
                }

                // A null count unboxes to 0. Example: count 3 makes the options row and the
                // message VISIBLE; count 0 or null hides both.
                int activityDataCountValue = ViewDataBinding.safeUnbox(activityDataCount2);
                // The message is formatted from the boxed Integer, not the unboxed int. A null
                // count therefore reaches the format as null, while visibility treats it as 0.
                activityDataCount1 = this.errorText.getResources().getString(com.evnovia.R.string.upload_selected_count, activityDataCount2);
                activityDataCountViewGONEViewVISIBLE = activityDataCountValue > 0;
                if ((dirtyFlags & 0x16L) != 0) {
                    if (activityDataCountViewGONEViewVISIBLE) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }
            }
        }
        // The listeners are final, so they are attached only on a full refresh. counterText2,
        // whose listener leads to upload, is the only view given 1000L; the rest pass null.
        if ((dirtyFlags & 0x10L) != 0) {
            BindingAdapters.setOnClick(this.titleText, this.listener4, (java.lang.Long) null);
            BindingAdapters.setOnClick(this.counterText2, this.listener3, 1000L);
            BindingAdapters.setOnClick(this.previewImage, this.listener2, (java.lang.Long) null);
            BindingAdapters.setOnClick(this.contentContainer, this.listener1, (java.lang.Long) null);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            this.optionsLayout.setVisibility(activityDataCountViewGONEViewVISIBLE ? View.VISIBLE : View.GONE);
            // The count message goes into errorText, which shares its visibility with the options
            // row.
            TextViewBindingAdapter.setText(this.errorText, activityDataCount1);
            this.errorText.setVisibility(activityDataCountViewGONEViewVISIBLE ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            this.progressContainer.setVisibility(activityDataLoadingViewVISIBLEViewGONE);
        }
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        // Overwrites pending bits with 0x10. Nothing is missed, since 0x10 lies in every mask.
        synchronized (this) {
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.activity == variableId) {
            setActivity((UploadActivity) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((UploadViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
