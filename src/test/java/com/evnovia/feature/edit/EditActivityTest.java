/*
 * Opens the editor on a generated photo and calligraphy image and checks that its filter radios,
 * crop and save act on the calligraphy shown. Filters are picked by clicking siblings at fixed
 * offsets after optionButton, the crop screen is replaced by a faked activity result, and saving
 * writes into an output stream registered for a content Uri, which the Share intent must carry.
 * Each awaitBitmap call is given the bitmap seen last, and its result is passed on to the next.
 */
package com.evnovia.feature.edit;

import static com.evnovia.view.EditActivityTest.awaitBitmap;
import static com.evnovia.view.EditActivityTest.writeImage;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.test.core.app.ApplicationProvider;

import com.evnovia.AppWalk;
import com.evnovia.R;
import com.evnovia.ServerTest;
import com.evnovia.view.activity.ShareActivity;
import com.theartofdev.edmodo.cropper.CropImage;

import app.binding.EditBinding2;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditActivityTest extends ServerTest {
    private final Context context = ApplicationProvider.getApplicationContext();

    // J27 Edit (current editor): calligraphy over the photo, the white filter, save into Share.
    @Test
    public void whiteFilterThenSaveOpensShare() throws Exception {
        EditActivity activity = Robolectric.buildActivity(EditActivity.class, EditActivity.Companion.createIntent(context,
                writeImage("photo.png", 60, 40, 0), writeImage("calli.png", 20, 10, 10))).setup().get();
        EditBinding2 binding = (EditBinding2) activity.binding;
        ImageView calliView = activity.findViewById(R.id.calli_imgview);
        awaitBitmap(activity.findViewById(R.id.photo_imgview), null);
        Bitmap calli = awaitBitmap(calliView, null);
        // Before any filter change the calligraphy pixel at (2, 5) is black.
        assertEquals(Color.BLACK, calli.getPixel(2, 5));

        // The filter radios stand original, black, white, colour.
        ViewGroup tools = (ViewGroup) binding.layoutEditCalliTool.optionButton.getParent();
        // With the order original, black, white, colour, offset +2 from optionButton is white and
        // +1, used at the end, is black.
        tools.getChildAt(tools.indexOfChild(binding.layoutEditCalliTool.optionButton) + 2).performClick();
        // The type and reverse observers both render at the start: the second may still be on its way.
        Bitmap shown = awaitBitmap(calliView, calli);
        if (shown.getPixel(2, 5) != Color.WHITE) {
            shown = awaitBitmap(calliView, shown);
        }
        assertEquals(Color.WHITE, shown.getPixel(2, 5));
        AppWalk.save(activity.getWindow().getDecorView(), "edit_j27");

        // Crop the calligraphy: the cropped picture takes its place.
        ArrayList<View> crop = new ArrayList<>();
        // The crop button is found by its content description, not by its text.
        tools.getRootView().findViewsWithText(crop, context.getString(R.string.edit_crop), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        crop.get(0).performClick();
        // Answers the request the crop click started with RESULT_OK and the cropped image under
        // CropImage's result key, without running the crop screen.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, writeImage("cropped.png", 10, 10, 10)));
        shown = awaitBitmap(calliView, shown);
        // A width of 10 shows the cropped picture is now the one in the view.
        assertEquals(10, shown.getWidth());
        // Drops the crop request so the Share intent from the save is the next one read.
        shadowOf(activity).clearNextStartedActivities();

        ByteArrayOutputStream saved = new ByteArrayOutputStream();
        Uri savedUri = Uri.parse("content://media/external/images/media/1");
        // Writes to this Uri land in saved; the Share intent must carry the same Uri.
        shadowOf(context.getContentResolver()).registerOutputStream(savedUri, saved);
        binding.iconView.performClick();
        Intent[] share = new Intent[1];
        // A one-element array carries the intent out of the lambda, which cannot assign a local
        // variable.
        ServerTest.await(() -> (share[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(ShareActivity.class.getName(), share[0].getComponent().getClassName());
        assertEquals(savedUri, share[0].getParcelableExtra("fileUri"));

        // Back from Share, the black filter still renders the cropped calligraphy.
        tools.getChildAt(tools.indexOfChild(binding.layoutEditCalliTool.optionButton) + 1).performClick();
        assertEquals(10, awaitBitmap(calliView, shown).getWidth());
    }
}
