package app.binding;

import androidx.annotation.Nullable;
import com.evnovia.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import adapter.BindingAdapters;
import callback.ClickHandler;

import com.evnovia.feature.edit.EditViewModel;

/**
 * Binds the edit screen and its four include layouts to one EditViewModel. dirtyFlags bits: 0x2
 * header shown, 0x10 navigate enabled, 0x40 loading, 0x80 back enabled, 0x100 model replaced,
 * 0x200 set by invalidateAll(). 0x1, 0x4, 0x8 and 0x20 come from the includes.
 */
public class EditBinding3 extends EditBinding2 implements ClickHandler.ClickListener {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(10);
    // Each row pairs a layout name with the bindings slot the constructor casts it from: body 7,
    // navigation bar 6, photo tool 8, calli tool 9.
    sIncludes.setIncludes(0, new String[] {"layout_edit_body"}, new int[] {7}, new int[] {com.evnovia.R.layout.layout_edit_body});
    sIncludes.setIncludes(1, new String[] {"layout_edit_navi_bar"}, new int[] {6}, new int[] {com.evnovia.R.layout.layout_edit_navi_bar});
    sIncludes.setIncludes(2, new String[] {"layout_edit_photo_tool", "layout_edit_calli_tool"}, new int[] {8, 9}, new int[] {com.evnovia.R.layout.layout_edit_photo_tool, com.evnovia.R.layout.layout_edit_calli_tool});
    sViewsWithIds = null;
  }

  private final ConstraintLayout root;

  private final View.OnClickListener navigateListener;

  private final View.OnClickListener backListener;

  /**
   * -1 marks every bit, but the constructor's call to invalidateAll() replaces it with 0x200 alone.
   */
  private long dirtyFlags = -1L;

  public EditBinding3(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
    // 10 slots, indexes 0 to 9, matching the casts in the private constructor.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private EditBinding3(final androidx.databinding.DataBindingComponent bindingComponent, final View root,
      final Object[] bindings) {
    // 8 matches the local field ids 0 to 7 handled in onFieldChange.
    super(bindingComponent, root, 8
        , (EditFragmentBinding) bindings[7]
        , (EditBinding) bindings[9]
        , (FrameLayout) bindings[2]
        , (AppCompatImageView) bindings[5]
        , (AppCompatImageView) bindings[4]
        , (ConstraintLayout) bindings[3]
        , (FrameLayout) bindings[1]
        , (EditLayoutBinding) bindings[6]
        , (EditControlsBinding) bindings[8]
        );
    this.setContainedBinding(this.layoutEditBody);
    this.setContainedBinding(this.layoutEditCalliTool);
    this.contentContainer.setTag(null);
    this.iconView.setTag(null);
    this.avatarView.setTag(null);
    this.headerLayout.setTag(null);
    this.root = (ConstraintLayout) bindings[0];
    this.root.setTag(null);
    this.footerContainer.setTag(null);
    this.setContainedBinding(this.layoutEditNaviBar);
    this.setContainedBinding(this.layoutEditPhotoTool);
    setRootTag(root);
    // These ids pick the branch in onClick: 1 is back, 2 is navigate.
    this.navigateListener = new ClickHandler(this, 2);
    this.backListener = new ClickHandler(this, 1);
    invalidateAll();
  }

  /**
   * Ids 1, 4, 6 and 7 match the first argument of the updateLiveDataRegistration calls in executeBindings(). Ids 0, 2, 3 and 5 are
   * include layouts. Only fieldId 0 sets a bit; any other fieldId returns false.
   */
  @Override
  protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    switch (localFieldId) {
      case 0: {
        return onBodyChanged((EditFragmentBinding) object, fieldId);
      }
      case 1: {
        return onModelDataChanged((LiveData<Boolean>) object, fieldId);
      }
      case 2: {
        return onNaviBarChanged((EditLayoutBinding) object, fieldId);
      }
      case 3: {
        return onCalliToolChanged((EditBinding) object, fieldId);
      }
      case 4: {
        return onTitleChanged((LiveData<Boolean>) object, fieldId);
      }
      case 5: {
        return onPhotoToolChanged((EditControlsBinding) object, fieldId);
      }
      case 6: {
        return onLoadingChanged((LiveData<Boolean>) object, fieldId);
      }
      case 7: {
        return onSaveChanged((LiveData<Boolean>) object, fieldId);
      }
    }
    return false;
  }

  private boolean onBodyChanged(EditFragmentBinding object, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onModelDataChanged(LiveData<Boolean> object, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onNaviBarChanged(EditLayoutBinding object, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  private boolean onCalliToolChanged(EditBinding object, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  private boolean onTitleChanged(LiveData<Boolean> object, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  private boolean onPhotoToolChanged(EditControlsBinding object, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  private boolean onLoadingChanged(LiveData<Boolean> object, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }

  private boolean onSaveChanged(LiveData<Boolean> object, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(final androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Each include receives the same lifecycleOwner as this binding.
    this.layoutEditNaviBar.setLifecycleOwner(lifecycleOwner);
    this.layoutEditBody.setLifecycleOwner(lifecycleOwner);
    this.layoutEditPhotoTool.setLifecycleOwner(lifecycleOwner);
    this.layoutEditCalliTool.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public void setViewModel(final EditViewModel model) {
    this.viewModel = model;
    synchronized(this) {
      // 0x100 is in every mask in executeBindings(), so a new model re-reads all four LiveData values and is
      // handed to every include.
      dirtyFlags |= 0x100L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public final void onClick(int sourceId, View callbackArg) {
    // viewModel is read when the click arrives; with no model set, the click does nothing.
    switch(sourceId) {
      case 1: {
        // localize variables for thread safety
        EditViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          viewModel.onBackClick();
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        EditViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          viewModel.onNavigateClick();
        }
        break;
      }
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Bits are copied and cleared under the lock, so a change arriving during this pass marks the
    // next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    EditViewModel viewModel = this.viewModel;
    boolean headerShown = false;
    boolean loading = false;
    boolean naviBarVisible = false;
    float navigateAlpha = 0f;
    float backAlpha = 0f;

    // 0x3d2 is the union of the three masks tested inside.
    if ((dirtyFlags & 0x3d2L) != 0) {
      // 0x342 includes the loading bit 0x40 because naviBarVisible is computed from headerShown
      // and loading together.
      if ((dirtyFlags & 0x342L) != 0) {
        LiveData<Boolean> headerShownData = viewModel != null ? viewModel.isHeaderShown() : null;
        updateLiveDataRegistration(1, headerShownData);
        headerShown = ViewDataBinding.safeUnbox(headerShownData != null ? headerShownData.getValue() : null);
        if ((dirtyFlags & 0x342L) != 0) {
          if (headerShown) {
            dirtyFlags |= 0x8000L;
          }
          else {
            // While the header is shown, 0x4000 stays clear, updateLiveDataRegistration(6, ...) is not called and loading
            // stays false. headerShown alone then hides the navigation bar.
            dirtyFlags |= 0x4000L;
          }
        }
      }

      if ((dirtyFlags & 0x310L) != 0) {
        LiveData<Boolean> navigateEnabledData = viewModel != null ? viewModel.isNavigateEnabled() : null;
        updateLiveDataRegistration(4, navigateEnabledData);
        boolean navigateEnabled = ViewDataBinding.safeUnbox(navigateEnabledData != null ? navigateEnabledData.getValue() : null);
        if ((dirtyFlags & 0x310L) != 0) {
          if (navigateEnabled) {
            dirtyFlags |= 0x2000L;
          }
          else {
            dirtyFlags |= 0x1000L;
          }
        }
        // Disabled navigate is drawn at half opacity: enabled 1.0, disabled 0.5.
        navigateAlpha = navigateEnabled ? 1.0f : 0.5f;
      }

      if ((dirtyFlags & 0x380L) != 0) {
        LiveData<Boolean> backEnabledData = viewModel != null ? viewModel.isBackEnabled() : null;
        updateLiveDataRegistration(7, backEnabledData);
        boolean backEnabled = ViewDataBinding.safeUnbox(backEnabledData != null ? backEnabledData.getValue() : null);
        if ((dirtyFlags & 0x380L) != 0) {
          if (backEnabled) {
            dirtyFlags |= 0x800L;
          }
          else {
            dirtyFlags |= 0x400L;
          }
        }
        // Same rule for back: 1.0 when enabled, 0.5 when not.
        backAlpha = backEnabled ? 1.0f : 0.5f;
      }
    }

    // the loading state is only read while the header is hidden
    if ((dirtyFlags & 0x4000L) != 0) {
      LiveData<Boolean> loadingData = viewModel != null ? viewModel.isLoading() : null;
      updateLiveDataRegistration(6, loadingData);
      loading = ViewDataBinding.safeUnbox(loadingData != null ? loadingData.getValue() : null);
    }

    if ((dirtyFlags & 0x342L) != 0) {
      // the navigation bar shows only when neither the header nor the loading state is active
      naviBarVisible = !(headerShown ? true : loading);
    }

    // After invalidateAll() or a model change, all four includes get the same model.
    if ((dirtyFlags & 0x300L) != 0) {
      this.layoutEditBody.setViewModel(viewModel);
      this.layoutEditCalliTool.setViewModel(viewModel);
      this.layoutEditNaviBar.setViewModel(viewModel);
      this.layoutEditPhotoTool.setViewModel(viewModel);
    }
    if ((dirtyFlags & 0x310L) != 0) {
      if (ViewDataBinding.getBuildSdkInt() >= 11) {
        this.iconView.setAlpha(navigateAlpha);
      }
    }
    // Set only after invalidateAll(). The listeners read the model when clicked, so a model change needs no
    // new listeners.
    if ((dirtyFlags & 0x200L) != 0) {
      BindingAdapters.setOnClick(this.iconView, this.navigateListener, 0L);
      BindingAdapters.setOnClick(this.avatarView, this.backListener, 0L);
    }
    if ((dirtyFlags & 0x380L) != 0) {
      if (ViewDataBinding.getBuildSdkInt() >= 11) {
        this.avatarView.setAlpha(backAlpha);
      }
    }
    if ((dirtyFlags & 0x302L) != 0) {
      BindingAdapters.setVisible(this.headerLayout, headerShown);
    }
    if ((dirtyFlags & 0x342L) != 0) {
      // Visibility goes to the view returned by the include's getRoot(), not to a view of this layout.
      BindingAdapters.setVisible(this.layoutEditNaviBar.getRoot(), naviBarVisible);
    }
    // executeBindingsOn runs for all four includes on every pass, whatever bits were set.
    ViewDataBinding.executeBindingsOn(layoutEditNaviBar);
    ViewDataBinding.executeBindingsOn(layoutEditBody);
    ViewDataBinding.executeBindingsOn(layoutEditPhotoTool);
    ViewDataBinding.executeBindingsOn(layoutEditCalliTool);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    if (layoutEditNaviBar.hasPendingBindings()) {
        return true;
    }
    if (layoutEditBody.hasPendingBindings()) {
        return true;
    }
    if (layoutEditPhotoTool.hasPendingBindings()) {
        return true;
    }
    if (layoutEditCalliTool.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x200L;
    }
    layoutEditNaviBar.invalidateAll();
    layoutEditBody.invalidateAll();
    layoutEditPhotoTool.invalidateAll();
    layoutEditCalliTool.invalidateAll();
    requestRebind();
  }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((EditViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
