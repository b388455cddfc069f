/*
 * Draws the text twice per frame: first as a stroke in the outline colour, then the normal fill on
 * top. The stroke extends half its width on each side of a glyph edge and the fill covers the
 * inner half. So the visible outline is half of outlineWidth wide.
 */
package com.evnovia.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** A text view that draws an outline of the given width and colour around its text. */
public class OutLineTextView extends AppCompatTextView {
    private float outlineWidth;
    private int outlineColor;

    public OutLineTextView(Context context) {
        super(context);
    }

    public OutLineTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OutLineTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOutline(float width, int color) {
        outlineWidth = width;
        outlineColor = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A width of 0 or less skips the stroke pass. 0 is also the value until setOutline is
        // first called.
        if (outlineWidth > 0f) {
            int textColor = getCurrentTextColor();
            Paint paint = getPaint();
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(outlineWidth);
            setTextColor(outlineColor);
            super.onDraw(canvas);
            // The style and colour must be restored before the final pass; otherwise that pass
            // would draw another stroke in the outline colour instead of the filled text.
            paint.setStyle(Paint.Style.FILL);
            setTextColor(textColor);
        }
        super.onDraw(canvas);
    }
}
