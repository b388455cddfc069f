/*
 * Wires up the font-editing screen by finding its own views and four included bindings, then
 * passing its view model and activity down to them. Each setter records a dirty bit and requests a
 * rebind. executeBindings takes the flags, pushes any changed variables to the children, and then
 * runs each child's bindings. The lifecycle owner, invalidation and pending checks are also passed
 * on to all four children, so the screen counts as dirty while any one of them is.
 */
package app.binding;

import com.evnovia.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LifecycleOwner;

import com.evnovia.feature.fontEdit.FontEditActivity;
import com.evnovia.feature.fontEdit.FontEditViewModel;

public class FontEditBindingImpl2 extends FontEditBinding4  {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Each setIncludes call names a parent slot, then the slots and layouts it includes. The body
    // sits in the root (0) at slot 4, the navigation bar in slot 1 at slot 3, and the photo and
    // font tools in slot 2 at slots 5 and 6.
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    sIncludes.setIncludes(0, new String[] {"layout_font_edit_body"}, new int[] {4}, new int[] {com.evnovia.R.layout.layout_font_edit_body});
    sIncludes.setIncludes(1, new String[] {"layout_font_edit_navi_bar"}, new int[] {3}, new int[] {com.evnovia.R.layout.layout_font_edit_navi_bar});
    sIncludes.setIncludes(2, new String[] {"layout_font_edit_photo_tool", "layout_font_edit_font_tool"}, new int[] {5, 6}, new int[] {com.evnovia.R.layout.layout_font_edit_photo_tool, com.evnovia.R.layout.layout_font_edit_font_tool});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.evnovia.R.id.fragmentContainer, 7);
  }

  private final ConstraintLayout rootLayout;

  /**
   * Bits 0x1 to 0x8 mark changes in the body, navigation bar, photo tool and font tool bindings.
   * Bit 0x10 is the view model, 0x20 the activity and 0x40 a full invalidation.
   */
  private long dirtyFlags = -1L;

  public FontEditBindingImpl2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private FontEditBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Four local fields, one per included binding, matching the four cases in onFieldChange.
    super(bindingComponent, root, 4
        , (FontEditHeaderBinding) bindings[4]
        , (FrameLayout) bindings[2]
        , (FragmentContainerView) bindings[7]
        , (FontEditActivityBaseBinding) bindings[6]
        , (FrameLayout) bindings[1]
        , (FontEditButtonsBinding) bindings[3]
        , (FontEditRadioBinding) bindings[5]
        );
    // Attaches the included bindings to this one. The plain views instead have their tags cleared
    // once mapBindings has found them.
    setContainedBinding(this.bodyBinding);
    this.bodyContainer.setTag(null);
    setContainedBinding(this.fontToolBinding);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.toolContainer.setTag(null);
    setContainedBinding(this.naviBarBinding);
    setContainedBinding(this.photoToolBinding);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    this.naviBarBinding.setLifecycleOwner(lifecycleOwner);
    this.bodyBinding.setLifecycleOwner(lifecycleOwner);
    this.photoToolBinding.setLifecycleOwner(lifecycleOwner);
    this.fontToolBinding.setLifecycleOwner(lifecycleOwner);
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    // The children are checked only after this binding's own flags are clear, and the first dirty
    // child ends the check.
    if (naviBarBinding.hasPendingBindings()) {
        return true;
    }
    if (bodyBinding.hasPendingBindings()) {
        return true;
    }
    if (photoToolBinding.hasPendingBindings()) {
        return true;
    }
    if (fontToolBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Setting only 0x40 is enough, because it lies inside both masks 0x50 and 0x60, so the
        // next pass hands both variables to the children. The children are invalidated here before
        // the rebind is requested.
        dirtyFlags = 0x40L;
    }
    naviBarBinding.invalidateAll();
    bodyBinding.invalidateAll();
    photoToolBinding.invalidateAll();
    fontToolBinding.invalidateAll();
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // IDs 0 to 3 follow the order body, navigation bar, photo tool, font tool. Any other ID
    // returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeBodyBinding((FontEditHeaderBinding) object, fieldId);
      case 1 :
        return onChangeNaviBarBinding((FontEditButtonsBinding) object, fieldId);
      case 2 :
        return onChangePhotoToolBinding((FontEditRadioBinding) object, fieldId);
      case 3 :
        return onChangeFontToolBinding((FontEditActivityBaseBinding) object, fieldId);
    }
    return false;
  }

  private boolean onChangeBodyBinding(FontEditHeaderBinding BodyBinding, int fieldId) {
    // Only field ID 0 marks the body dirty. executeBindings never reads bit 0x1, because it runs
    // every child's bindings on each pass anyway.
    switch (fieldId) {
      case 0 : {
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  private boolean onChangeNaviBarBinding(FontEditButtonsBinding NaviBarBinding, int fieldId) {
    switch (fieldId) {
      case 0 : {
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }

  private boolean onChangePhotoToolBinding(FontEditRadioBinding PhotoToolBinding, int fieldId) {
    switch (fieldId) {
      case 0 : {
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        return true;
      }
    }
    return false;
  }

  private boolean onChangeFontToolBinding(FontEditActivityBaseBinding FontToolBinding, int fieldId) {
    switch (fieldId) {
      case 0 : {
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable FontEditViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        dirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public void setActivity(@Nullable FontEditActivity Activity) {
    this.mActivity = Activity;
    synchronized(this) {
        dirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(BR.activity);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    // The flags are copied and cleared inside the lock, so a setter that runs during a pass sets a
    // new bit for the next pass rather than being lost.
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    FontEditViewModel viewModel = mViewModel;
    FontEditActivity activity = mActivity;

    // Example: setViewModel alone gives 0x10, and 0x10 & 0x50 is nonzero, so all four children get
    // the view model while the 0x60 block is skipped.
    if ((dirtyFlags & 0x50L) != 0) {
        if ((dirtyFlags & 0x50L) != 0) {
            this.bodyBinding.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            this.fontToolBinding.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            this.naviBarBinding.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            this.photoToolBinding.setViewModel(viewModel);
        }
    }
    // Only the body and the font tool receive the activity. The navigation bar and the photo tool
    // are not given one here.
    if ((dirtyFlags & 0x60L) != 0) {
        if ((dirtyFlags & 0x60L) != 0) {
            this.bodyBinding.setActivity(activity);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            this.fontToolBinding.setActivity(activity);
        }
    }
    // Runs the pending bindings of all four children now, so variables handed down above reach
    // their views within this same pass.
    ViewDataBinding.executeBindingsOn(this.naviBarBinding);
    ViewDataBinding.executeBindingsOn(this.bodyBinding);
    ViewDataBinding.executeBindingsOn(this.photoToolBinding);
    ViewDataBinding.executeBindingsOn(this.fontToolBinding);
  }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((FontEditViewModel) variable);
        }
        else if (BR.activity == variableId) {
            setActivity((FontEditActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
