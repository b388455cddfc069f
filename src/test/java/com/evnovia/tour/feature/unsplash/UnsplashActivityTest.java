/*
 * Opens the photo picker against the stub server and walks its list. It loads the default
 * category, makes two category changes that alter the row count, then taps a photo, which must
 * finish the activity with a local file. Row counts are awaited because each category's photos
 * arrive after the click. In every expected count the leading 2 is the rows that are not photos,
 * since subtracting the photos and the ad slot leaves 2 each time.
 */
package com.evnovia.tour.feature.unsplash;

import static com.evnovia.tour.feature.selectcalli.SelectCalliActivityTest.clickCategory;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.evnovia.AppWalk;
import com.evnovia.R;
import com.evnovia.ServerTest;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UnsplashActivityTest extends ServerTest {

    // J22: the default category's photos, then photos by category (3 with the ad slot, 2 without it); the chosen photo comes back as a file.
    @Test
    public void picksAPhotoOfACategory() throws Exception {
        UnsplashActivity activity = Robolectric.buildActivity(UnsplashActivity.class,
                UnsplashActivity.Companion.createIntent(ApplicationProvider.getApplicationContext())).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // With 2 + 2 rows, position 3 is the last one; waiting for it to be bound and for its
        // first child to hold a drawable makes sure the images have loaded before the screenshot.
        await(() -> list.getAdapter().getItemCount() == 2 + 2 && list.findViewHolderForAdapterPosition(3) != null
                && ((ImageView) ((ViewGroup) list.findViewHolderForAdapterPosition(3).itemView).getChildAt(0)).getDrawable() != null);
        AppWalk.save(activity.getWindow().getDecorView(), "unsplash");
        // The first category brings three photos plus the ad slot, giving 2 + 3 + 1 = 6 rows; the
        // second brings two photos and no ad slot, giving 4 again.
        clickCategory(list, 0, "자연");
        await(() -> list.getAdapter().getItemCount() == 2 + 3 + 1);
        clickCategory(list, 1, "하늘");
        await(() -> list.getAdapter().getItemCount() == 2 + 2);

        await(() -> list.findViewHolderForAdapterPosition(2) != null);
        ((ViewGroup) list.findViewHolderForAdapterPosition(2).itemView).getChildAt(0).performClick();
        // The activity finishes some time after the tap, so finishing is awaited before the result
        // is read.
        await(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Uri photo = shadowOf(activity).getResultIntent().getParcelableExtra("photoUri");
        // The result extra is a file Uri whose path must name an existing file, so the chosen
        // photo has been written to local storage.
        assertTrue(new File(photo.getPath()).isFile());
    }
}
