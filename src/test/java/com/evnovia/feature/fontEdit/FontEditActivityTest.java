package com.evnovia.feature.fontEdit;

import static com.evnovia.feature.bible.BibleActivityTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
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
import android.widget.SeekBar;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import app.binding.FontEditBinding4;
import app.binding.FontEditListBinding;
import app.binding.FontEditTextBaseBinding;

import com.evnovia.ServerTest;
import com.evnovia.view.activity.ShareActivity;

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
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FontEditActivityTest extends ServerTest {
    private final Context context = ApplicationProvider.getApplicationContext();

    private Fragment sheet(FontEditActivity edit, String tag) throws InterruptedException {
        await(() -> edit.getSupportFragmentManager().findFragmentByTag(tag) != null);
        return edit.getSupportFragmentManager().findFragmentByTag(tag);
    }

    // J26 Font edit: text, a server font and a size on the photo; save hands the image to sharing.
    @Test
    public void textWithServerFontIsSavedAndHandedOn() throws InterruptedException, IOException {
        Bitmap photo = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.BLUE);
        File file = new File(context.getCacheDir(), "photo.png");
        try (OutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        FontEditActivity edit = Robolectric.buildActivity(FontEditActivity.class,
                FontEditActivity.Companion.createIntent(context, Uri.fromFile(file))).setup().get();
        FontEditBinding4 binding = (FontEditBinding4) edit.binding;
        await(() -> binding.bodyBinding.toggleIcon.getDrawable() instanceof BitmapDrawable);

        binding.fontToolBinding.nameText.performClick();
        FontEditTextBaseBinding input = DataBindingUtil.getBinding(sheet(edit, "FontEditController").requireView());
        input.textInput.setText("Grace");
        await(() -> "Grace".contentEquals(binding.bodyBinding.title.getText()));

        binding.fontToolBinding.titleText.performClick();
        FontEditListBinding fonts = DataBindingUtil.getBinding(sheet(edit, "FontSelectBottomSheet").requireView());
        RecyclerView list = fonts.recyclerView;
        await(() -> row(list, "DejaVu Serif") != null);
        row(list, "DejaVu Serif").performClick();
        fonts.titleView.performClick();
        await(() -> binding.bodyBinding.title.getTypeface() != null
                && binding.bodyBinding.title.getTypeface() != Typeface.DEFAULT);
        assertTrue(new File(edit.getFilesDir(), "fonts/dejavu_serif.ttf").length() > 0);

        float size = binding.bodyBinding.title.getTextSize();
        SeekBar sizeBar = binding.fontToolBinding.sizeSeekBar;
        shadowOf(sizeBar).getOnSeekBarChangeListener().onProgressChanged(sizeBar, 40, true);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotEquals(size, binding.bodyBinding.title.getTextSize(), 0.1f);

        ByteArrayOutputStream saved = new ByteArrayOutputStream();
        Uri savedUri = Uri.parse("content://media/external/images/media/1");
        shadowOf(context.getContentResolver()).registerOutputStream(savedUri, saved);
        binding.naviBarBinding.fourthLayout.performClick();
        await(() -> shadowOf(edit).peekNextStartedActivity() != null || ShadowToast.getLatestToast() != null);
        assertNull(ShadowToast.getTextOfLatestToast());
        Intent share = shadowOf(edit).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        assertEquals(savedUri, share.getParcelableExtra("fileUri"));
        assertNotNull(BitmapFactory.decodeByteArray(saved.toByteArray(), 0, saved.size()));
    }
}
