/*
 * Seeds Robolectric's fake media provider with three solid-colour images in two folders, then
 * walks the photo picker: the first folder's grid, the folder list, the second folder, the preview
 * and its done button. The result intent must carry the URI of the one image in the second folder.
 * insertPhoto writes both the MediaStore row and the image bytes, and image finds the first
 * ImageView in a view tree so the test can wait for thumbnails to load.
 */
package com.evnovia.feature.photoPicker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.evnovia.feature.bible.BibleActivityTest.tap;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.evnovia.R;
import com.evnovia.AppWalk;
import com.evnovia.ServerTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.FakeMediaProvider;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoPickerActivityTest extends ServerTest {

    /**
     * Inserts one image row whose bucket id is folder and whose relative path starts with
     * folderName, then writes a 60 by 40 PNG of one colour to the URI the provider returned, and
     * returns that URI.
     */
    private static Uri insertPhoto(String folder, String folderName, String file, int colour) throws Exception {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, file);
        // The fake provider names the folder after the relative path's first segment.
        values.put(MediaStore.Images.Media.RELATIVE_PATH, folderName + "/");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        values.put(MediaStore.Images.Media.BUCKET_ID, folder);
        Uri uri = ApplicationProvider.getApplicationContext().getContentResolver()
                .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        Bitmap picture = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        picture.eraseColor(colour);
        // The bytes go through the content resolver, so the picker can decode them from the same
        // URI it reads from MediaStore.
        try (java.io.OutputStream out = ApplicationProvider.getApplicationContext().getContentResolver().openOutputStream(uri)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return uri;
    }
    /**
     * Depth-first, in child order: returns the view itself if it is an ImageView, else the first
     * ImageView found under it, or null if there is none.
     */
    private static ImageView image(View view) {
        if (view instanceof ImageView) {
            return (ImageView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ImageView found = image(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    // J23 Photo picker: folders from MediaStore, the folder's grid, switch folder, preview, select and finish.
    @Test
    public void picksAPhotoOfAnotherFolderThroughThePreview() throws Exception {
        // The fake provider must be registered under MediaStore.AUTHORITY before the inserts, or
        // the resolver has no provider to send them to.
        Robolectric.setupContentProvider(FakeMediaProvider.class, MediaStore.AUTHORITY);
        insertPhoto("1", "DCIM", "a.jpg", 0xFFE53935);
        insertPhoto("1", "DCIM", "b.jpg", 0xFF43A047);
        // Two images share bucket "1" (DCIM) and one is alone in bucket "2" (Pictures); only this
        // last URI is kept, because it is the one picked.
        Uri saved = insertPhoto("2", "Pictures", "c.jpg", 0xFF1E88E5);

        PhotoPickerActivity activity = Robolectric.buildActivity(PhotoPickerActivity.class,
                PhotoPickerActivity.Companion.createIntent(ApplicationProvider.getApplicationContext())).setup().get();
        RecyclerView grid = activity.findViewById(R.id.recyclerView);
        TextView title = activity.findViewById(R.id.titleText);
        // The picker opens on DCIM, with one cell for each of its two images.
        await(() -> "DCIM".equals(title.getText().toString()) && grid.getChildCount() == 2);
        await(() -> image(grid.getChildAt(0)).getDrawable() != null && image(grid.getChildAt(1)).getDrawable() != null);
        AppWalk.save(activity.getWindow().getDecorView(), "picker-grid");

        tap(title);
        LinearLayout folders = activity.findViewById(R.id.bucketLayout);
        // The folder list holds one child per bucket, so two.
        assertEquals(2, folders.getChildCount());
        AppWalk.save(activity.getWindow().getDecorView(), "picker-folders");
        tap(folders.getChildAt(1));
        // The second child is Pictures, and switching to it leaves one cell in the grid.
        await(() -> "Pictures".equals(title.getText().toString()) && grid.getChildCount() == 1);

        tap(grid.getChildAt(0));
        ViewGroup preview = activity.findViewById(R.id.fragmentContainer);
        // In the preview, the view with id backText is the one tapped to finish the pick.
        TextView done = preview.findViewById(R.id.backText);
        await(() -> image(preview.findViewById(R.id.tapView)) != null && image(preview.findViewById(R.id.tapView)).getDrawable() != null);
        AppWalk.save(activity.getWindow().getDecorView(), "picker-preview");
        tap(done);

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The result's data is the URI returned by the insert for c.jpg.
        assertEquals(saved, shadowOf(activity).getResultIntent().getData());
    }
}
