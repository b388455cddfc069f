/*
 * Image operations used by the filters through a single instance: binarize turns a bitmap black
 * and white at gray level 115, mergeChannels keeps the color channels and uses a thresholded gray
 * copy as alpha, and replaceColor swaps one exact pixel value. Every method returns a new
 * ARGB_8888 bitmap.
 */
package bitmap.filter;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

import org.opencv.android.Utils;
import org.opencv.core.Core;
import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.imgproc.Imgproc;

public final class BitmapProcessor {
    private final static int MODE_NORMAL = 0;
    private final static int MODE_REVERSED = 1;
    /**
     * Gray level cut: threshold sets pixels strictly above 115 to one extreme and the rest,
     * including 115 itself, to the other.
     */
    private final static int THRESHOLD = 115;
    private BitmapProcessor() {
    }

    /**
     * mode picks the polarity: MODE_REVERSED makes a gray of 200 white and 100 black, MODE_NORMAL
     * the opposite.
     */
    public Bitmap binarize(Bitmap image, int mode) {
        int type = CvType.CV_8UC1;
        Mat imageMat = new Mat(image.getWidth(), image.getHeight(), type);
        Utils.bitmapToMat(image, imageMat);
        Mat grayMat = new Mat(image.getWidth(), image.getHeight(), type);
        Mat dest_bin = new Mat(image.getWidth(), image.getHeight(), type);
        // 6: BGR to grayscale conversion
        Imgproc.cvtColor(imageMat, grayMat, 6);
        // threshold type 0 is plain binary, 1 is inverted binary
        if (mode == MODE_REVERSED) {
            Imgproc.threshold(grayMat, dest_bin, THRESHOLD, 255, 0);
        } else if (mode == MODE_NORMAL) {
            Imgproc.threshold(grayMat, dest_bin, THRESHOLD, 255, 1);
        }
        Bitmap result = Bitmap.createBitmap(image.getWidth(), image.getHeight(), Bitmap.Config.ARGB_8888);
        Utils.matToBitmap(dest_bin, result);
        return result;
    }

    public Bitmap replaceColor(Bitmap bitmap, int colorOld, int colorNew) {
        // Works on a mutable ARGB_8888 copy, so the caller's bitmap stays unchanged.
        Bitmap mutableBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        int width = mutableBitmap.getWidth();
        int height = mutableBitmap.getHeight();
        int length = width * height;
        int[] pixels = new int[length];
        mutableBitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        int index = 0;
        while (index < length) {
            // The match is on the whole packed ARGB int, so a pixel that differs only in alpha is
            // left alone.
            if (pixels[index] == colorOld) {
                pixels[index] = colorNew;
            }
            ++index;
        }

        mutableBitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return mutableBitmap;
    }

    // Keeps the first three channels of the image and uses its thresholded gray version as alpha
    public Bitmap mergeChannels(Bitmap image, boolean reverse) {
        int type = CvType.CV_8UC1;
        Mat imageMat = new Mat(image.getWidth(), image.getHeight(), type);
        Utils.bitmapToMat(image, imageMat);
        Mat resultMat = new Mat(image.getWidth(), image.getHeight(), type);
        Mat grayMat = new Mat(image.getWidth(), image.getHeight(), type);
        Mat dest_bin = new Mat(image.getWidth(), image.getHeight(), type);
        Imgproc.cvtColor(imageMat, grayMat, 6);
        if (reverse) {
            // With reverse, gray 200 gives alpha 0 (transparent) and gray 50 gives alpha 255
            // (opaque); without it the result flips.
            Imgproc.threshold(grayMat, dest_bin, THRESHOLD, 255, 1);
        } else {
            Imgproc.threshold(grayMat, dest_bin, THRESHOLD, 255, 0);
        }
        List channels = new ArrayList(3);
        // split yields the four RGBA planes; only the first three are reused, and the original
        // alpha is replaced.
        Core.split(imageMat, channels);
        List mat = new ArrayList(4);
        mat.add(channels.get(0));
        mat.add(channels.get(1));
        mat.add(channels.get(2));
        mat.add(dest_bin);
        Core.merge(mat, resultMat);
        Bitmap result = Bitmap.createBitmap(image.getWidth(), image.getHeight(), Bitmap.Config.ARGB_8888);
        // The true flag premultiplies color by the new alpha, so fully transparent pixels end with
        // zero color.
        Utils.matToBitmap(resultMat, result, true);
        return result;
    }

    public Bitmap binarizeReversed(Bitmap bitmap) {
        return binarize(bitmap, MODE_REVERSED);
    }

    public Bitmap binarizeNormal(Bitmap bitmap) {
        return binarize(bitmap, MODE_NORMAL);
    }

    /**
     * The private constructor makes this the only instance.
     */
    public final static BitmapProcessor INSTANCE = new BitmapProcessor();
}
