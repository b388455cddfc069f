/*
 * Binds a small share row: text goes into a TextView, and visible decides whether an ImageView is
 * shown. setText sets 0x1 in dirtyFlags, setVisible sets 0x2 and invalidateAll sets 0x4, each then
 * requesting a rebind. executeBindings copies and clears the flags under the lock and writes only
 * the views whose bits are set.
 */
package app.binding;

import com.evnovia.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ShareTextBinding extends ShareTextBindingBase {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdToIndex = null;
    // views
    @NonNull
    private final TextView textView;
    @NonNull
    private final ImageView iconView;
    // values
    private long dirtyFlags = -1L;
    public ShareTextBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // There is no id map, so all three slots are filled by mapBindings from the layout.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, includedLayouts, viewIdToIndex));
    }
    private ShareTextBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // No fields are observed, so onFieldChange never reports a change. Slot 0, a LinearLayout,
        // goes to the base constructor.
        super(bindingComponent, view, 0
                , (LinearLayout) bindings[0]
                );
        this.textView = (TextView) bindings[1];
        this.textView.setTag(null);
        this.iconView = (ImageView) bindings[2];
        this.iconView.setTag(null);
        this.contentView.setTag(null);
        setRootTag(view);
        // Runs last so that every view field is set before the first pass.
        invalidateAll();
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
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        return false;
    }
    @Override
    public void setText(@Nullable String Text) {
        this.text = Text;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.text);
        super.requestRebind();
    }
    @Override
    public void setVisible(@Nullable Boolean Visible) {
        this.visible = Visible;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.visible);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // variables
        String text = this.text;
        Boolean visible = this.visible;
        boolean visibleFlag = false;
        int visibleVisibility = 0;
        // 0x6 covers a new visible value (0x2) or a full rebind (0x4). True gives VISIBLE (0x0),
        // while false or null gives GONE (0x8).
        if ((dirtyFlags & 0x6L) != 0) {
            visibleFlag = ViewDataBinding.safeUnbox(visible);
            if ((dirtyFlags & 0x6L) != 0) {
                // 0x10 and 0x8 are set only on the local copy to record the branch taken; they
                // never reach the field.
                dirtyFlags |= visibleFlag ? 0x10L : 0x8L;
            }
            visibleVisibility = visibleFlag ? 0x0 : 0x8;
        }
        // 0x5 covers new text or a full rebind, so changing only visible leaves the text as it is.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, text);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.iconView.setVisibility(visibleVisibility);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an undeclared id. A non-String text or a non-Boolean visible makes the
        // cast throw ClassCastException.
        boolean variableSet = true;
        if (BR.text == variableId) {
            setText((String) variable);
        }
        else if (BR.visible == variableId) {
            setVisible((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
