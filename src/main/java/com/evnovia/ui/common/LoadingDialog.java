/*
 * A plain Dialog whose only content is an indeterminate ProgressBar on a transparent window, so
 * only the spinner itself is visible.
 */
package com.evnovia.ui.common;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.ProgressBar;

// A spinner over the screen while images load or a screen opens.
public class LoadingDialog extends Dialog {
    public LoadingDialog(Activity activity) {
        super(activity);
        // This must come before setContentView, because requesting a window feature after content
        // is set throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back presses and outside taps don't close it; it stays until code dismisses it.
        setCancelable(false);
        setContentView(new ProgressBar(activity));
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }
}
