/*
 * Binds a labels layout that has no variables and no observed data. It maps a root
 * ConstraintLayout and three text views found through sViewsWithIds, and its rebind only clears
 * the pending flag.
 */
package app.binding;

import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.evnovia.R;

public class FontEditItemBinding extends LabelsBinding {

	// region Fields

	// region Private

	private long dirtyFlags = -1L;

	private final ConstraintLayout rootLayout;

	// endregion

	// endregion

	// region Constructors

	public FontEditItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
		// Four slots: 0 is the root, and 1–3 are filled from the ids in sViewsWithIds.
		this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
	}

	private FontEditItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
			Object[] bindings) {
		// There are zero observed fields, and the text views are passed to the superclass in slot
		// order 3, 1, 2.
		super(bindingComponent, root, 0, (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[1],
				(android.widget.TextView) bindings[2]);
		this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	// endregion

	// region Implemented Methods

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Nothing is ever registered, so no field change triggers a rebind.
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			this.dirtyFlags = 1L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (this.dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		// There are no expressions to evaluate; clearing the flag makes hasPendingBindings return
		// false.
		synchronized (this) {
			dirtyFlags = 0L;
		}
	}

	// endregion

	// region Static Constants

	private static final SparseIntArray sViewsWithIds;
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	static {
		// The static block runs at class load, before any constructor uses the table, so its place
		// in the file does not matter.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.bBoldText, 1);
		sViewsWithIds.put(R.id.fontEditLbl_Position, 2);
		sViewsWithIds.put(R.id.horizontal_flip, 3);
	}

	// endregion

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // With no variables, every id is rejected.
        boolean variableSet = false;
            return variableSet;
    }
}
