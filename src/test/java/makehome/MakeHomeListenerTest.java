/*
 * Drives the make-home fragment hosted in MainHomeActivity's container through its binding views:
 * the end panel picks a photo, the start panel a calligraphy, and the title opens the editor of
 * the current mode. pick plays the part of each picker screen by checking which one was launched
 * for result and answering it with RESULT_OK. After the bottom row is tapped, the title opens
 * FontEditActivity and the stored mode is TEXT.
 */
package makehome;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.databinding.DataBindingUtil;
import androidx.test.core.app.ApplicationProvider;

import app.binding.MakeHomeBinding;

import com.evnovia.AppWalk;
import com.evnovia.R;
import com.evnovia.ServerTest;
import com.evnovia.feature.edit.EditActivity;
import com.evnovia.feature.fontEdit.FontEditActivity;
import com.evnovia.feature.main.MainHomeActivity;
import com.evnovia.tour.feature.selectcalli.SelectCalliActivity;
import com.evnovia.tour.feature.unsplash.UnsplashActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MakeHomeListenerTest extends ServerTest {

    /**
     * Takes the next for-result launch, fails unless it targets screen, answers it, then idles the
     * main looper so work posted by the result handler has run before the next click.
     */
    private static Intent pick(MainHomeActivity home, Class<?> screen, Intent result) {
        ShadowActivity.IntentForResult started = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(screen.getName(), started.intent.getComponent().getClassName());
        shadowOf(home).receiveResult(started.intent, Activity.RESULT_OK, result);
        shadowOf(getMainLooper()).idle();
        return started.intent;
    }

    // J20: calligraphy mode takes a photo and a calligraphy and opens the editor; text mode opens the font editor.
    @Test
    public void picksPhotoAndCalligraphyAndOpensTheEditorOfTheMode() throws Exception {
        Context app = ApplicationProvider.getApplicationContext();
        MainHomeActivity home = Robolectric.buildActivity(MainHomeActivity.class).setup().get();
        // Lets the fragment transaction commit so findFragmentById finds it; getBinding gives null
        // if that view was not inflated through data binding.
        shadowOf(getMainLooper()).idle();
        MakeHomeBinding binding = DataBindingUtil.getBinding(
                home.getSupportFragmentManager().findFragmentById(R.id.container).requireView());
        AppWalk.save(home.getWindow().getDecorView(), "make_home");
        Uri photo = Uri.parse("content://media/external/images/media/7");
        Uri calli = Uri.parse("content://media/external/images/media/8");

        binding.mPanelEnd.performClick();
        // The pickers answer with extras, not a data URI: photoUri here, calliUri and calliPostId
        // below.
        pick(home, UnsplashActivity.class, new Intent().putExtra("photoUri", photo));
        binding.mPanelStart.performClick();
        pick(home, SelectCalliActivity.class, new Intent().putExtra("calliUri", calli).putExtra("calliPostId", "dc1"));
        binding.mTitleText.performClick();
        Intent edit = shadowOf(home).getNextStartedActivity();
        assertEquals(EditActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(photo, edit.getParcelableExtra("photoUri"));
        assertEquals(calli, edit.getParcelableExtra("calliUri"));

        binding.mBottomRow.performClick();
        // The clock moves a second so anything the mode switch posted with a delay has run before
        // the title tap.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        binding.mTitleText.performClick();
        Intent font = shadowOf(home).getNextStartedActivity();
        assertEquals(FontEditActivity.class.getName(), font.getComponent().getClassName());
        assertEquals(photo, font.getParcelableExtra("photoUri"));
        // The mode is kept under editor_mode in the private preferences file named account.
        assertEquals("TEXT", app.getSharedPreferences("account", Context.MODE_PRIVATE).getString("editor_mode", null));
    }
}
