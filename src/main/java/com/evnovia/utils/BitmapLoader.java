/*
 * Each static helper opens its own stream from the uri, so loading the pixels and reading the
 * orientation read the source twice. I/O failures are rethrown unchecked as RuntimeException.
 */
package com.evnovia.utils;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;

import androidx.exifinterface.media.ExifInterface;

import java.io.IOException;
import java.io.InputStream;

// Decodes a picked image and turns it upright by its EXIF orientation.
public final class BitmapLoader {
    private BitmapLoader() {
    }

    public static Bitmap loadBitmap(ContentResolver resolver, Uri uri) {
        try (InputStream in = resolver.openInputStream(uri)) {
            // decodeStream returns null instead of throwing when the data can't be decoded, so
            // this method can return null.
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /** The EXIF orientation tag, ExifInterface.ORIENTATION_NORMAL when there is none. */
    public static int readOrientation(ContentResolver resolver, Uri uri) {
        try (InputStream in = resolver.openInputStream(uri)) {
            return new ExifInterface(in).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public static Bitmap applyOrientation(Bitmap bitmap, int orientation) {
        Matrix matrix = new Matrix();
        // Only the three plain rotations change the bitmap. Mirrored and transposed orientation
        // values fall to default like NORMAL.
        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                matrix.postRotate(90);
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                matrix.postRotate(180);
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                matrix.postRotate(270);
                break;
            default:
                // Returns the input instance itself, not a copy.
                return bitmap;
        }
        // For 90 and 270 the width and height swap, e.g. a 4000×3000 bitmap comes back 3000×4000.
        // filter=true smooths the resampling.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
