/*
 * Drives the font editor end to end: a blue photo written to the cache opens the editor, text is
 * typed in an input sheet, a font is picked from the server's list and downloaded, the size bar is
 * moved, and saving must write the image to a content URI and start sharing with that URI. The
 * helpers each carry one step: sheet waits for a fragment by tag, shot photographs its dialog
 * through AppWalk, and tap clicks only views a finger could reach. After saving, the same tool row
 * opens three more sheets in turn, and each is photographed and dismissed.
 */
package com.evnovia.feature.fontEdit;

import static com.evnovia.feature.bible.BibleActivityTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import app.binding.FontEditBinding4;
import app.binding.FontEditListBinding;
import app.binding.FontEditTextBaseBinding;

import com.evnovia.AppWalk;
import com.evnovia.ServerTest;
import com.evnovia.view.activity.ShareActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FontEditActivityTest extends ServerTest {
    /**
     * The application context supplies the cache directory for the source photo and the content
     * resolver whose output stream receives the saved image.
     */
    private final Context context = ApplicationProvider.getApplicationContext();

    /**
     * Polls with ServerTest.await until the fragment manager holds a fragment with this tag, then
     * looks it up again to return it; the tags are the ones the activity passes when it shows each
     * sheet.
     */
    private Fragment sheet(FontEditActivity edit, String tag) throws InterruptedException {
        await(() -> edit.getSupportFragmentManager().findFragmentByTag(tag) != null);
        return edit.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** Saves a picture of a shown sheet in target/walk. */
    private static void shot(Fragment sheet) throws Exception {
        // Running the main looper's pending work first lets the dialog lay out and draw, so the
        // picture shows the finished sheet.
        shadowOf(Looper.getMainLooper()).idle();
        // The cast assumes every tagged sheet is a DialogFragment; requireDialog throws if the
        // sheet has no dialog.
        AppWalk.save(((DialogFragment) sheet).requireDialog().getWindow().getDecorView(), "j26-" + sheet.getTag());
    }

    /** Taps a view as a person would: it is on screen and big enough for a finger. */
    private static void tap(View view) {
        // isShown is true only if the view and all its ancestors are visible and attached, and the
        // 40-pixel floor rejects zero-size or tiny views, so a hidden button fails here instead of
        // being clicked silently.
        assertTrue(view.isShown() && view.getWidth() >= 40 && view.getHeight() >= 40);
        view.performClick();
    }

    // J26 Font edit: text, a server font and a size on the photo; save hands the image to sharing.
    @Test
    public void textWithServerFontIsSavedAndHandedOn() throws Exception {
        // The photo is 200 by 100 and entirely blue, so later checks can expect this exact size
        // and a blue corner.
        Bitmap photo = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.BLUE);
        File file = new File(context.getCacheDir(), "photo.png");
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the blue survives the file round trip exactly.
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        FontEditActivity edit = Robolectric.buildActivity(FontEditActivity.class,
                FontEditActivity.Companion.createIntent(context, Uri.fromFile(file))).setup().get();
        FontEditBinding4 binding = (FontEditBinding4) edit.binding;
        // The toggle icon holds a BitmapDrawable only once the photo has been decoded, so editing
        // starts after loading finishes.
        await(() -> binding.bodyBinding.toggleIcon.getDrawable() instanceof BitmapDrawable);

        tap(binding.fontToolBinding.nameText);
        Fragment inputSheet = sheet(edit, "FontEditController");
        FontEditTextBaseBinding input = DataBindingUtil.getBinding(inputSheet.requireView());
        input.textInput.setText("Grace");
        // The typed text must reach the title drawn over the photo; the wait allows the update to
        // arrive later than setText returns.
        await(() -> "Grace".contentEquals(binding.bodyBinding.title.getText()));
        shot(inputSheet);

        tap(binding.fontToolBinding.titleText);
        Fragment fontSheet = sheet(edit, "FontSelectBottomSheet");
        FontEditListBinding fonts = DataBindingUtil.getBinding(fontSheet.requireView());
        RecyclerView list = fonts.recyclerView;
        // row comes from BibleActivityTest and finds a list row by its text; the font list fills
        // only after the server answers.
        await(() -> row(list, "DejaVu Serif") != null);
        shot(fontSheet);
        tap(row(list, "DejaVu Serif"));
        // After the row is tapped, the sheet's title view is tapped as well, and only then is the
        // new typeface expected on the title.
        tap(fonts.titleView);
        // The title typeface moving away from the default shows the chosen font file was loaded
        // and applied.
        await(() -> binding.bodyBinding.title.getTypeface() != null
                && binding.bodyBinding.title.getTypeface() != Typeface.DEFAULT);
        // The download must leave a non-empty file at files/fonts/dejavu_serif.ttf in the
        // activity's storage.
        assertTrue(new File(edit.getFilesDir(), "fonts/dejavu_serif.ttf").length() > 0);

        float size = binding.bodyBinding.title.getTextSize();
        SeekBar sizeBar = binding.fontToolBinding.sizeSeekBar;
        // The shadow exposes the listener the editor registered, so the test calls it directly as
        // a user drag to progress 40.
        shadowOf(sizeBar).getOnSeekBarChangeListener().onProgressChanged(sizeBar, 40, true);
        shadowOf(Looper.getMainLooper()).idle();
        // With a delta of 0.1, the test fails unless the text size moves by more than 0.1 pixels.
        assertNotEquals(size, binding.bodyBinding.title.getTextSize(), 0.1f);

        ByteArrayOutputStream saved = new ByteArrayOutputStream();
        Uri savedUri = Uri.parse("content://media/external/images/media/1");
        // Writes to this URI land in the saved buffer, and the share intent is later compared with
        // it, so saving must write to exactly this URI.
        shadowOf(context.getContentResolver()).registerOutputStream(savedUri, saved);
        shadowOf(Looper.getMainLooper()).idle();
        AppWalk.save(edit.getWindow().getDecorView(), "j26-FontEditActivity");
        tap(binding.naviBarBinding.fourthLayout);
        // Waiting for either a started activity or a toast ends the wait on failure as well, and
        // the next line then fails on the toast text.
        await(() -> shadowOf(edit).peekNextStartedActivity() != null || ShadowToast.getLatestToast() != null);
        assertNull(ShadowToast.getTextOfLatestToast());
        // getNextStartedActivity removes the intent from the queue that peekNextStartedActivity
        // only inspected.
        Intent share = shadowOf(edit).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        assertEquals(savedUri, share.getParcelableExtra("fileUri"));
        // The image has the photo's size, and the dark text lies on the blue photo.
        Bitmap image = BitmapFactory.decodeByteArray(saved.toByteArray(), 0, saved.size());
        // The saved image keeps the photo's 200 by 100 size, not the size of the on-screen
        // preview.
        assertEquals(200, image.getWidth());
        assertEquals(100, image.getHeight());
        int[] pixels = new int[200 * 100];
        image.getPixels(pixels, 0, 200, 0, 0, 200, 100);
        // At least one pixel with a blue channel under 80 can only come from the dark text,
        // because the photo alone is blue 255 everywhere.
        assertTrue(Arrays.stream(pixels).anyMatch(p -> Color.blue(p) < 80));
        // The pixel at (2, 2) lies away from the text and must keep a blue channel above 200.
        assertTrue(Color.blue(image.getPixel(2, 2)) > 200);

        // The tool's other panels: colour, alignment, text background.
        ViewGroup tools = (ViewGroup) binding.fontToolBinding.nameText.getParent();
        // Tool child i + 2 opens panels[i], so the first two children of the row are skipped; if
        // the row's order changes, sheet waits for a tag that never appears.
        String[] panels = {"ColorSheetController", "FontItem", "ColorSettings"};
        for (int i = 0; i < panels.length; i++) {
            tap(tools.getChildAt(i + 2));
            Fragment panel = sheet(edit, panels[i]);
            shot(panel);
            ((DialogFragment) panel).dismiss();
        }
    }
}
