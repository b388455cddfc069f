package com.evnovia.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view whose picture the finger erases: each drag clears a stroke of the shown bitmap
 * (a copy, so the source bitmap is kept).
 */
public class EraserView extends AppCompatImageView {
    private final Paint eraser = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Bitmap erasable;
    private float lastX;
    private float lastY;

    public EraserView(Context context, AttributeSet attrs) {
        super(context, attrs);
        eraser.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        eraser.setStyle(Paint.Style.STROKE);
        eraser.setStrokeCap(Paint.Cap.ROUND);
        eraser.setStrokeWidth(24 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!(getDrawable() instanceof BitmapDrawable)) {
            return false;
        }
        // Finger position in the bitmap's own pixels.
        float[] point = {event.getX(), event.getY()};
        Matrix inverse = new Matrix();
        getImageMatrix().invert(inverse);
        inverse.mapPoints(point);
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            Bitmap shown = ((BitmapDrawable) getDrawable()).getBitmap();
            if (shown != erasable) {
                erasable = shown.copy(Bitmap.Config.ARGB_8888, true);
                setImageBitmap(erasable);
            }
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && erasable != null) {
            new Canvas(erasable).drawLine(lastX, lastY, point[0], point[1], eraser);
            invalidate();
        }
        lastX = point[0];
        lastY = point[1];
        return true;
    }
}
