/*
 * Declares a header binding with a ConstraintLayout root exposed as electric, a title shown in an
 * OutLineTextView and a toggle icon. It also holds activity and view model variables, which a
 * subclass stores in the protected fields and binds when their abstract setters run.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.evnovia.feature.fontEdit.FontEditActivity;
import com.evnovia.feature.fontEdit.FontEditViewModel;
import com.evnovia.view.widget.OutLineTextView;

public abstract class FontEditHeaderBinding extends ViewDataBinding {

    protected FontEditHeaderBinding(Object _bindingComponent, View _root,
                                   int _localFieldCount, ConstraintLayout root, OutLineTextView titleView,
                                   ImageView iconView) {
        super(_bindingComponent, _root, _localFieldCount);
        // The constructor's root argument is stored as electric, while _root goes to the
        // superclass.
        this.electric = root;
        this.title = titleView;
        this.toggleIcon = iconView;
    }

	@NonNull
	public final OutLineTextView title;
	@NonNull
	public final ImageView toggleIcon;

    @Nullable
    protected FontEditActivity mActivity;

    public abstract void setActivity(@Nullable FontEditActivity activity);

	@Nullable
	protected FontEditViewModel mViewModel;

    public abstract void setViewModel(@Nullable FontEditViewModel viewModel);

    @NonNull
    public final ConstraintLayout electric;

}
