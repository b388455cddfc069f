// Stand-in for com.github.antonpopoff.colorwheel.ColorWheel (the colorwheel library, not served): a plain view so that layouts and bindings inflate.
package com.github.antonpopoff.colorwheel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class ColorWheel extends View {
    public ColorWheel(Context context) {
        super(context);
    }

    public ColorWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ColorWheel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
