// Stand-in for com.github.antonpopoff.colorwheel.gradientseekbar.GradientSeekBar (the colorwheel library, not served): a plain view so that layouts and bindings inflate.
package com.github.antonpopoff.colorwheel.gradientseekbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class GradientSeekBar extends View {
    public GradientSeekBar(Context context) {
        super(context);
    }

    public GradientSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GradientSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
