/*
 * Contract every filter in this package implements: bitmap in, bitmap out.
 */
package bitmap.filter;

import android.graphics.Bitmap;

public abstract interface BitmapFilter {
    public abstract Bitmap apply(Bitmap bitmap);

}
