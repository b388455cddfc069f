package com.evnovia.utils;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

// Writes a cropped bitmap to a temporary file (the app's cache directory on Android) and returns its path.
public final class BitmapFileSaver {
    private BitmapFileSaver() {
    }

    public static String save(Bitmap bitmap) {
        try {
            File file = File.createTempFile("crop", ".jpg");
            try (OutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            return file.getPath();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
