/*
 * Gesture state is a snapshot taken when a second finger lands: finger distance, angle and
 * midpoint, plus the view's scale, rotation and translation. Each later move sets the view to that
 * snapshot changed by how the fingers moved since then. It does not add up small per-event steps,
 * so rounding errors don't accumulate.
 */
package com.evnovia.util;

import android.view.MotionEvent;
import android.view.View;

/**
 * Moves, zooms and rotates a view with two fingers, and tells the callback when a two-finger
 * gesture starts. Finger positions are taken in the parent's coordinates, which do not move with
 * the view.
 */
public class TwoFingerTouchListener implements View.OnTouchListener {
    public interface GestureCallback {
        void onTwoFingerGestureDetected();
    }

    private final GestureCallback callback;
    private float startDistance;
    private float startAngle;
    private float startMidX;
    private float startMidY;
    private float startScale;
    private float startRotation;
    private float startTranslationX;
    private float startTranslationY;

    public TwoFingerTouchListener(GestureCallback callback) {
        this.callback = callback;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Single-finger events are consumed and ignored, so one finger neither moves the view nor
        // reaches the view's own touch handling.
        if (event.getPointerCount() < 2) {
            return true;
        }
        float[] points = {event.getX(0), event.getY(0), event.getX(1), event.getY(1)};
        // getX/getY are in view-local coordinates, which change as the view scales and turns.
        // Mapping them through the view's matrix keeps the measurements steady while the view
        // moves under the fingers.
        view.getMatrix().mapPoints(points);
        float dx = points[2] - points[0];
        float dy = points[3] - points[1];
        float distance = (float) Math.hypot(dx, dy);
        // The angle of the line from finger 0 to finger 1, in degrees between -180 and 180.
        float angle = (float) Math.toDegrees(Math.atan2(dy, dx));
        float midX = (points[0] + points[2]) / 2;
        float midY = (points[1] + points[3]) / 2;
        switch (event.getActionMasked()) {
            // A third finger landing also arrives here and restarts the snapshot from fingers 0
            // and 1.
            case MotionEvent.ACTION_POINTER_DOWN:
                startDistance = distance;
                startAngle = angle;
                startMidX = midX;
                startMidY = midY;
                startScale = view.getScaleX();
                startRotation = view.getRotation();
                startTranslationX = view.getTranslationX();
                startTranslationY = view.getTranslationY();
                callback.onTwoFingerGestureDetected();
                break;
            case MotionEvent.ACTION_MOVE:
                // This guards the division below. If both fingers started on one spot,
                // startDistance is 0 and moves are ignored.
                if (startDistance > 0) {
                    // Example: the fingers started 200 px apart at scale 1.5 and are now 300 px
                    // apart, giving 1.5 × 300 / 200 = 2.25.
                    float scale = startScale * distance / startDistance;
                    view.setScaleX(scale);
                    view.setScaleY(scale);
                    // Turning the finger pair from 10° to 40° adds 30° to the rotation the view
                    // had when the gesture started.
                    view.setRotation(startRotation + angle - startAngle);
                    // The view follows the midpoint: if the midpoint moved 50 px right since the
                    // snapshot, translationX becomes the start value plus 50.
                    view.setTranslationX(startTranslationX + midX - startMidX);
                    view.setTranslationY(startTranslationY + midY - startMidY);
                }
                break;
            default:
                break;
        }
        return true;
    }
}
