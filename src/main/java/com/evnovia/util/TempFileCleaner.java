/*
 * Deletes one file by path and reports success. A path that doesn't exist returns false without a
 * delete attempt.
 */
package com.evnovia.util;

import java.io.File;

// Deletes the editor's temporary crop files.
public final class TempFileCleaner {
    public static final TempFileCleaner INSTANCE = new TempFileCleaner();

    private TempFileCleaner() {
    }

    public boolean delete(String path) {
        File file = new File(path);
        return file.exists() && file.delete();
    }
}
