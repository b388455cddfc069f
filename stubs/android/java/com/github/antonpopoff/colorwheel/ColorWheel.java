// Stand-in for com.github.antonpopoff.colorwheel.ColorWheel (the colorwheel library, not served): a hue/saturation wheel with the library's rgb and colorChangeListener.
package com.github.antonpopoff.colorwheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposeShader;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class ColorWheel extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int rgb = Color.WHITE;
    private Function1<? super Integer, Unit> colorChangeListener;

    public ColorWheel(Context context) {
        super(context);
    }

    public ColorWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ColorWheel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int getRgb() {
        return rgb;
    }

    public void setRgb(int rgb) {
        this.rgb = rgb;
        invalidate();
    }

    public Function1<? super Integer, Unit> getColorChangeListener() {
        return colorChangeListener;
    }

    public void setColorChangeListener(Function1<? super Integer, Unit> listener) {
        this.colorChangeListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Only the gradient disc is drawn; the library also draws a thumb marking the chosen
        // colour.
        float cx = getWidth() / 2f, cy = getHeight() / 2f, radius = Math.min(cx, cy);
        if (radius <= 0) return;
        int[] hues = {Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA, Color.RED};
        paint.setShader(new ComposeShader(new SweepGradient(cx, cy, hues, null),
                new RadialGradient(cx, cy, radius, Color.WHITE, 0x00FFFFFF, Shader.TileMode.CLAMP), PorterDuff.Mode.SRC_OVER));
        canvas.drawCircle(cx, cy, radius, paint);
    }

    /** The angle from the centre picks the hue, the distance the saturation. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        if (radius <= 0) return false;
        float dx = event.getX() - getWidth() / 2f, dy = event.getY() - getHeight() / 2f;
        float hue = (float) ((Math.toDegrees(Math.atan2(dy, dx)) + 360) % 360);
        float saturation = Math.min(1f, (float) Math.hypot(dx, dy) / radius);
        setRgb(Color.HSVToColor(new float[]{hue, saturation, 1f}));
        if (colorChangeListener != null) colorChangeListener.invoke(rgb);
        return true;
    }
}
