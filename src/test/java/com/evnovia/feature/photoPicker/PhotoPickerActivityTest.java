package com.evnovia.feature.photoPicker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.evnovia.R;
import com.evnovia.ServerTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.FakeMediaProvider;

@RunWith(RobolectricTestRunner.class)
public class PhotoPickerActivityTest extends ServerTest {

    private static Uri insertPhoto(String folder, String folderName, String file) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, file);
        // The fake provider names the folder after the relative path's first segment.
        values.put(MediaStore.Images.Media.RELATIVE_PATH, folderName + "/");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        values.put(MediaStore.Images.Media.BUCKET_ID, folder);
        return ApplicationProvider.getApplicationContext().getContentResolver()
                .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }
    // J23 Photo picker: folders from MediaStore, the folder's grid, switch folder, preview, select and finish.
    @Test
    public void picksAPhotoOfAnotherFolderThroughThePreview() throws Exception {
        Robolectric.setupContentProvider(FakeMediaProvider.class, MediaStore.AUTHORITY);
        insertPhoto("1", "DCIM", "a.jpg");
        insertPhoto("1", "DCIM", "b.jpg");
        Uri saved = insertPhoto("2", "Pictures", "c.jpg");

        PhotoPickerActivity activity = Robolectric.buildActivity(PhotoPickerActivity.class,
                PhotoPickerActivity.Companion.createIntent(ApplicationProvider.getApplicationContext())).setup().get();
        RecyclerView grid = activity.findViewById(R.id.recyclerView);
        TextView title = activity.findViewById(R.id.titleText);
        await(() -> "DCIM".equals(title.getText().toString()) && grid.getChildCount() == 2);

        title.performClick();
        LinearLayout folders = activity.findViewById(R.id.bucketLayout);
        assertEquals(2, folders.getChildCount());
        folders.getChildAt(1).performClick();
        await(() -> "Pictures".equals(title.getText().toString()) && grid.getChildCount() == 1);

        grid.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup preview = activity.findViewById(R.id.fragmentContainer);
        preview.findViewById(R.id.backText).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(saved, shadowOf(activity).getResultIntent().getData());
    }
}
