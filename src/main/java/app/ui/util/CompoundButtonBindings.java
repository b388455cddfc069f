/*
 * Binding adapters for a compound button's checked state, supporting two-way binding.
 */
package app.ui.util;

import android.widget.CompoundButton;

import androidx.databinding.InverseBindingListener;

public abstract class CompoundButtonBindings {

    public static void setChecked(CompoundButton view, boolean checked) {
        // Setting only on a real change avoids firing the checked listener, which under two-way
        // binding would call back into the binding.
        if (view.isChecked() != checked) {
            view.setChecked(checked);
        }
    }

    public static void setOnCheckedChanged(
            CompoundButton view,
            CompoundButton.OnCheckedChangeListener checkedChangedListener,
            InverseBindingListener inverseBindingListener) {
        if (inverseBindingListener == null) {
            view.setOnCheckedChangeListener(checkedChangedListener);
        } else {
            // The user's listener, if any, runs first. Then onChange tells the binding to read the
            // new checked state.
            view.setOnCheckedChangeListener(
                    new android.widget.CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton view, boolean isChecked) {
                            if (checkedChangedListener != null) {
                                checkedChangedListener.onCheckedChanged(view, isChecked);
                            }
                            inverseBindingListener.onChange();
                        }
                    });
        }
    }
}
