/*
 * Abstract base for an editing layout's binding. It holds final references, set once by the
 * constructor, to five views and to four objects of this package's EditFragmentBinding,
 * EditBinding, EditLayoutBinding and EditControlsBinding types. It also holds the view-model
 * variable that a subclass binds.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.evnovia.feature.edit.EditViewModel;

public abstract class EditBinding2 extends ViewDataBinding {

    public final EditFragmentBinding layoutEditBody;
    public final EditBinding layoutEditCalliTool;
    public final FrameLayout contentContainer;
    public final AppCompatImageView iconView;
    public final AppCompatImageView avatarView;
    public final ConstraintLayout headerLayout;
    public final FrameLayout footerContainer;
    public final EditLayoutBinding layoutEditNaviBar;
    public final EditControlsBinding layoutEditPhotoTool;
    /**
     * Protected so subclasses can read and write it; nothing in this class assigns it.
     */
    protected EditViewModel viewModel;

    protected EditBinding2(Object bindingComponent, View root, int localFieldCount,
                           EditFragmentBinding layoutEditBody, EditBinding layoutEditCalliTool,
                           FrameLayout contentContainer, AppCompatImageView iconView,
                           AppCompatImageView avatarView, ConstraintLayout headerLayout,
                           FrameLayout footerContainer, EditLayoutBinding layoutEditNaviBar,
                           EditControlsBinding layoutEditPhotoTool) {
        // localFieldCount is the number of observable objects a subclass may register, and the
        // base class sizes its observer slots from it.
        super(bindingComponent, root, localFieldCount);
        this.layoutEditBody = layoutEditBody;
        this.layoutEditCalliTool = layoutEditCalliTool;
        this.contentContainer = contentContainer;
        this.iconView = iconView;
        this.avatarView = avatarView;
        this.headerLayout = headerLayout;
        this.footerContainer = footerContainer;
        this.layoutEditNaviBar = layoutEditNaviBar;
        this.layoutEditPhotoTool = layoutEditPhotoTool;
    }

    /**
     * Declared here so callers can set the view model without knowing which concrete subclass they
     * hold.
     */
    public abstract void setViewModel(@Nullable EditViewModel viewModel);

}
