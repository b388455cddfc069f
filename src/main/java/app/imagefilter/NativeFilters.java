/*
 * Static helpers that copy a bitmap's pixels into an int array, run a native brightness, contrast,
 * saturation or curve routine on that array, and write the result back into the same bitmap, which
 * is then returned. The bitmap is changed in place, so callers need a mutable bitmap and must keep
 * a copy if they want the original.
 */
package app.imagefilter;

import android.graphics.Bitmap;

import com.zomato.photofilters.imageprocessors.NativeImageProcessor;

public abstract class NativeFilters {

    public static Bitmap applyBrightness(int degree, Bitmap image) {

        int width = image.getWidth();
        int height = image.getHeight();

        // Holds one packed ARGB int per pixel, row by row with a stride of width; for example, a
        // 100 by 50 bitmap needs 5000 ints.
        int[] pix = new int[width * height];
        image.getPixels(pix, 0, width, 0, 0, width, height);

        NativeImageProcessor.doBrightness(pix, degree, width, height);

        image.setPixels(pix, 0, width, 0, 0, width, height);
        return image;
    }

    public static Bitmap applyContrast(float degree, Bitmap image) {

        int width = image.getWidth();
        int height = image.getHeight();

        int[] pix = new int[width * height];
        image.getPixels(pix, 0, width, 0, 0, width, height);

        NativeImageProcessor.doContrast(pix, degree, width, height);

        image.setPixels(pix, 0, width, 0, 0, width, height);
        return image;
    }

    public static Bitmap applySaturation(Bitmap bitmap, float level) {

        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        int[] pix = new int[width * height];
        bitmap.getPixels(pix, 0, width, 0, 0, width, height);

        NativeImageProcessor.doSaturation(pix, level, width, height);

        bitmap.setPixels(pix, 0, width, 0, 0, width, height);
        return bitmap;
    }

    public static Bitmap applyCurves(int[] rgbKnots, int[] rKnots, int[] gKnots, int[] bKnots, Bitmap image) {

        int width = image.getWidth();
        int height = image.getHeight();

        int[] pix = new int[width * height];
        image.getPixels(pix, 0, width, 0, 0, width, height);

        // The combined RGB curve runs first, then the per-channel curves if any channel knot array
        // is given. A null array skips its curve, and each call's returned array replaces pix
        // before the write-back.
        if (rgbKnots != null)
            pix = NativeImageProcessor.applyRGBCurve(pix, rgbKnots, width, height);

        if (rKnots != null || gKnots != null || bKnots != null)
            pix = NativeImageProcessor.applyChannelCurves(pix, rKnots, gKnots, bKnots, width, height);

        try {
            image.setPixels(pix, 0, width, 0, 0, width, height);
        } catch (IllegalStateException e) {
            // setPixels fails on immutable bitmaps; the image is returned unchanged
        }
        return image;
    }
}
