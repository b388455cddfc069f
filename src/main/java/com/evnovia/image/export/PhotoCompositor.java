/*
 * Crops the top-left viewWidth by viewHeight area of the layout capture, clamped to the capture's
 * bounds. It scales that area to photoWidth by photoHeight, inserts a MediaStore image row and
 * writes a JPEG into it. A row that could not be filled is deleted again.
 */
package com.evnovia.image.export;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Saves the edited picture to the gallery: the photo's area of the captured layout, scaled back up
 * to the photo's own pixel size. Returns the saved image's Uri, or null when it cannot be written.
 */
public class PhotoCompositor {
    public Uri execute(Context context, Bitmap layoutBitmap, int photoWidth, int photoHeight, int viewWidth, int viewHeight) {
        // Clamped so the crop stays inside the bitmap. For example, a 1080×1200 capture with a
        // 1080×1080 view crops 1080×1080.
        Bitmap area = Bitmap.createBitmap(layoutBitmap, 0, 0,
                Math.min(viewWidth, layoutBitmap.getWidth()), Math.min(viewHeight, layoutBitmap.getHeight()));
        // Filtering smooths the upscale. For example, a 1080-wide crop of a 4032-wide photo is
        // enlarged about 3.7 times.
        Bitmap result = Bitmap.createScaledBitmap(area, photoWidth, photoHeight, true);

        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "calli_" + System.currentTimeMillis() + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Before Q the row is inserted without a relative path.
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
        }
        ContentResolver resolver = context.getContentResolver();
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) {
            return null;
        }
        boolean saved;
        try (OutputStream out = resolver.openOutputStream(uri)) {
            saved = out != null && result.compress(Bitmap.CompressFormat.JPEG, 95, out);
        } catch (IOException e) {
            saved = false;
        }
        if (!saved) {
            // Removing the row keeps a failed write from leaving an empty entry in the gallery.
            resolver.delete(uri, null, null);
            return null;
        }
        return uri;
    }
}
