/*
 * Single-method contract for a filter that takes a bitmap and returns the filtered result.
 */
package app.imagefilter;

import android.graphics.Bitmap;

public interface BitmapFilter {

    Bitmap apply(Bitmap source);
}
