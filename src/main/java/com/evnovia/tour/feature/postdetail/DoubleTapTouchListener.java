/*
 * Forwards each non-null touch on a view to the wrapped GestureDetector and reports it consumed,
 * so the detector sees whole gesture sequences; a null event returns false unconsumed.
 */
package com.evnovia.tour.feature.postdetail;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Event listener to control double tap on post detail view.
 */
public final class DoubleTapTouchListener implements View.OnTouchListener {
    final GestureDetector detector;

    DoubleTapTouchListener(GestureDetector detector) {
        this.detector = detector;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (motionEvent == null) {
            return false;
        }
        this.detector.onTouchEvent(motionEvent);
        return true;
    }
}
