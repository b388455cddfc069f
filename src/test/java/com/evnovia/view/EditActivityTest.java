/*
 * Runs the image editor on small generated PNGs and checks each step through the bitmaps that the
 * two image views show. The steps are the calligraphy's ink-only render, recolouring, a two-finger
 * scale and turn, cropping through the cropper's result, saving into a media Uri, and a filter
 * after the save. writeImage and awaitBitmap are public and static so other tests can call them.
 * Renders finish later, so each bitmap check after an action waits for a new bitmap object in the
 * view rather than reading at once.
 */
package com.evnovia.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.test.core.app.ApplicationProvider;

import com.evnovia.AppWalk;
import com.evnovia.R;
import com.evnovia.ServerTest;
import com.evnovia.view.activity.EditActivity;
import com.evnovia.view.activity.ShareActivity;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditActivityTest {
    private final Context context = ApplicationProvider.getApplicationContext();

    // A PNG of the given size: black where x < dark, white elsewhere.
    public static Uri writeImage(String name, int width, int height, int dark) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        for (int x = 0; x < dark; x++) {
            for (int y = 0; y < height; y++) {
                bitmap.setPixel(x, y, Color.BLACK);
            }
        }
        File file = new File(ApplicationProvider.getApplicationContext().getCacheDir(), name);
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    // The renders decode off the main thread and post back to it.
    public static Bitmap awaitBitmap(ImageView view, Bitmap previous) throws InterruptedException {
        // The wait ends when the view shows a bitmap object other than previous, compared by
        // identity, so passing null accepts the first bitmap shown.
        ServerTest.await(() -> view.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) view.getDrawable()).getBitmap() != previous);
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    /**
     * Builds a two-pointer event with ids 0 and 1 at the given points; meta state, button state,
     * device, edge flags, source and flags are zero, and both precisions are 1.
     */
    private static MotionEvent twoFingers(int action, float x0, float y0, float x1, float y1) {
        MotionEvent.PointerProperties[] ids = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        ids[1].id = 1;
        MotionEvent.PointerCoords[] at = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
        at[0].x = x0;
        at[0].y = y0;
        at[1].x = x1;
        at[1].y = y1;
        return MotionEvent.obtain(0, 0, action, 2, ids, at, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    @Test
    public void laysCalliOverPhotoColoursCropsAndSavesIntoShare() throws Exception {
        // The photo is 60 by 40 and all white; the calligraphy is 20 by 10 with its left 10
        // columns black, so pixel (2, 5) is ink and (15, 5) is ground.
        Uri photoUri = writeImage("photo.png", 60, 40, 0);
        Uri calliUri = writeImage("calli.png", 20, 10, 10);
        EditActivity activity = Robolectric.buildActivity(EditActivity.class,
                EditActivity.Companion.createIntent(context, photoUri, calliUri)).setup().get();
        ImageView photoView = activity.findViewById(R.id.photo_imgview);
        ImageView calliView = activity.findViewById(R.id.calli_imgview);

        // The two layers are rendered separately, so each is awaited with no previous bitmap.
        Bitmap photo = awaitBitmap(photoView, null);
        Bitmap calli = awaitBitmap(calliView, null);
        assertEquals(60, photo.getWidth());
        // ORIGINAL keeps the dark strokes and clears the light ground.
        assertEquals(Color.BLACK, calli.getPixel(2, 5));
        assertEquals(0, Color.alpha(calli.getPixel(15, 5)));
        AppWalk.save(activity.getWindow().getDecorView(), "edit_j04");

        // Colour: the picked colour paints the strokes.
        activity.findViewById(R.id.calli_filter_color).performClick();
        // Until a colour is taken the calligraphy stays original, so its reverse toggle stays off.
        assertFalse(activity.findViewById(R.id.calli_filter_reverse).isEnabled());
        AlertDialog picker = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ((ViewGroup) shadowOf(picker).getView()).getChildAt(0).performClick();
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Passing the old bitmap makes the wait hold out for the recoloured render.
        calli = awaitBitmap(calliView, calli);
        assertEquals(Color.RED, calli.getPixel(2, 5));

        // Two fingers spread to twice their distance and turned a quarter: the calligraphy follows.
        calliView.dispatchTouchEvent(twoFingers(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 0, 0, 10, 0));
        // The down event put the fingers 10 apart along x, with pointer index 1 shifted into the
        // action; this move puts the second at (0, 20), 20 apart straight down, so the distance
        // doubles (scale 2) and the line between them turns from 0 to 90 degrees.
        calliView.dispatchTouchEvent(twoFingers(MotionEvent.ACTION_MOVE, 0, 0, 0, 20));
        assertEquals(2f, calliView.getScaleX(), 0.01f);
        assertEquals(90f, calliView.getRotation(), 0.01f);

        // Crop the photo: the cropper gets the original photo, and its result becomes the photo layer.
        activity.findViewById(R.id.photo_crop_btn).performClick();
        // The crop is started for a result, so its answer is fed back through receiveResult below.
        ShadowActivity.IntentForResult crop = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(CropImageActivity.class.getName(), crop.intent.getComponent().getClassName());
        assertEquals(photoUri, crop.intent.getParcelableExtra(CropImage.CROP_IMAGE_EXTRA_SOURCE));
        // The crop result is 30 by 20, half the photo's size, so the width tells which image the
        // view now holds.
        Uri cropped = writeImage("cropped.png", 30, 20, 0);
        shadowOf(activity).receiveResult(crop.intent, Activity.RESULT_OK,
                new Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, cropped));
        photo = awaitBitmap(photoView, photo);
        assertEquals(30, photo.getWidth());

        // Save writes the picture at the (cropped) photo's size and opens Share with it.
        ByteArrayOutputStream saved = new ByteArrayOutputStream();
        // Opening an output stream on this content Uri writes into the in-memory stream, capturing
        // the saved bytes; the Share intent below must carry the same Uri.
        shadowOf(context.getContentResolver()).registerOutputStream(
                Uri.parse("content://media/external/images/media/1"), saved);
        // Clearing earlier started intents makes the next read return the one that Save starts.
        shadowOf(activity).clearNextStartedActivities();
        activity.findViewById(R.id.save_btn).performClick();
        Intent[] share = new Intent[1];
        // The Share intent arrives some time after the click, so it is polled, and the one-element
        // array lets the lambda keep what it read.
        ServerTest.await(() -> (share[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(ShareActivity.class.getName(), share[0].getComponent().getClassName());
        assertEquals(Uri.parse("content://media/external/images/media/1"), share[0].getParcelableExtra("fileUri"));
        // Decoding the captured bytes shows that the saved picture has the cropped photo's 30 by
        // 20 size, not the original 60 by 40.
        Bitmap written = BitmapFactory.decodeByteArray(saved.toByteArray(), 0, saved.size());
        assertEquals(30, written.getWidth());
        assertEquals(20, written.getHeight());

        // Back from Share, a photo filter still renders the cropped photo.
        activity.findViewById(R.id.photo_filter_bw).performClick();
        // A width of 30 rather than 60 shows the filter worked on the cropped photo.
        assertEquals(30, awaitBitmap(photoView, photo).getWidth());
    }
}
