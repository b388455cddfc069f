/*
 * Binding adapters for TextView. setShadowRadius and setLineSpacingMultiplier change one attribute
 * while keeping the others. setTextIfChanged avoids redundant setText calls. setTextWatcher keeps
 * a single binding-installed watcher per view through a view tag, so two-way text binding hears
 * about edits.
 */
package app.ui.util;

import android.text.Editable;
import android.text.Spanned;
import android.text.TextWatcher;
import android.widget.TextView;

import androidx.databinding.InverseBindingListener;

public abstract class TextViewBindings {

    public static void setShadowRadius(TextView view, float radius) {
        final int shadowColor = view.getShadowColor();
        final float dx = view.getShadowDx();
        final float dy = view.getShadowDy();
        // The shadow layer sets all four values together, so the current color and offsets are
        // read back to keep them.
        view.setShadowLayer(radius, dx, dy, shadowColor);
    }

    public static void setLineSpacingMultiplier(TextView view, float multiplier) {
        float spacingAdd = view.getLineSpacingExtra();
        // setLineSpacing also takes both values, so the current extra spacing is passed through.
        view.setLineSpacing(spacingAdd, multiplier);
    }

    public static void setTextIfChanged(TextView view, CharSequence text) {
        final CharSequence oldText = view.getText();
        // The same object, or null against empty text, counts as no change.
        if (text == oldText || (text == null && oldText.length() == 0)) {
            return;
        }
        if (text instanceof Spanned) {
            if (text.equals(oldText)) {
                return; // No change in the spans, so don't set anything.
            }
        } else if (!textDiffers(text, oldText)) {
            return; // No content changes, so don't set anything.
        }
        view.setText(text);
    }

    public static String getTextString(TextView view) {
        return view.getText().toString();
    }

    private static boolean textDiffers(CharSequence text, CharSequence oldText) {
        // Exactly one null means the texts differ. Both null means they are equal.
        if ((text == null) != (oldText == null)) {
            return true;
        }
        if (text == null) {
            return false;
        }
        if (text.length() != oldText.length()) {
            return true;
        }
        final int length = text.length();
        for (int i = 0; i < length; i++) {
            if (text.charAt(i) != oldText.charAt(i)) {
                return true;
            }
        }
        return false;
    }

    public static void setTextWatcher(TextView view,
                                      BeforeTextChanged before,
                                      OnTextChanged on,
                                      AfterTextChanged after,
                                      InverseBindingListener textAttrChanged) {
        final TextWatcher newValue;
        if (before == null && after == null && on == null && textAttrChanged == null) {
            newValue = null;
        } else {
            newValue = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (textAttrChanged != null) {
                        textAttrChanged.onChange();
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            };
        }
        // The current watcher is kept as a view tag so it can be removed when replaced
        final TextWatcher oldValue = (TextWatcher) ViewBindings.swapListener(view, newValue, androidx.databinding.library.baseAdapters.R.id.textWatcher);
        if (oldValue != null) {
            view.removeTextChangedListener(oldValue);
        }
        if (newValue != null) {
            view.addTextChangedListener(newValue);
        }
    }

    public interface BeforeTextChanged {
    }

    public interface OnTextChanged {
    }

    public interface AfterTextChanged {
    }
}
