/*
 * Robolectric tests that walk the opening screens: the splash, the first-run guide, and the load
 * screen with its image pickers, buttons and back handling. Each test builds real activities,
 * clicks their views and reads the intents they started from Robolectric's shadows. The guide test
 * runs the splash again after the guide, so that second splash must see what finishing the guide
 * stored. The load tests differ in whether READ_MEDIA_IMAGES is granted before LoadActivity is set
 * up.
 */
package com.evnovia.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.ViewPager;

import com.evnovia.AppWalk;
import com.evnovia.R;
import com.evnovia.tour.feature.main.MainActivity;
import com.evnovia.tour.feature.setting.SettingActivity;
import com.evnovia.view.activity.EditActivity;
import com.evnovia.view.activity.GuideActivity;
import com.evnovia.view.activity.LoadActivity;
import com.evnovia.view.activity.SplashActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * NATIVE graphics mode makes Robolectric draw views with native graphics instead of ignoring draw
 * calls.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartActivitiesTest {
    private final Application app = ApplicationProvider.getApplicationContext();

    /**
     * Consumes one intent from Robolectric's record of started activities; throws
     * NullPointerException if nothing was started or the intent names no component.
     */
    private static String nextScreen(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    private static Activity splashAfterDelay() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Moves the main looper's clock one second ahead, running whatever the splash posted with
        // a delay; the assert fails if the splash has not finished by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(splash.isFinishing());
        return splash;
    }

    @Test
    public void splashOpensTheGuideOnTheFirstRun() {
        // With nothing stored yet, the splash goes to the guide.
        assertEquals(GuideActivity.class.getName(), nextScreen(splashAfterDelay()));
    }

    @Test
    public void finishingTheGuideOpensLoadAndLaterStartsSkipIt() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        ViewPager pager = guide.findViewById(R.id.guide_viewpager);
        // Jumps to the last page without animation; idle lets the pager lay out its pages.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
        shadowOf(Looper.getMainLooper()).idle();
        // Attached pages are searched, since child order need not match page order, and only the
        // visible start button is clicked; each attached page must hold guide_start_btn or
        // findViewById gives null.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View start = pager.getChildAt(i).findViewById(R.id.guide_start_btn);
            if (start.getVisibility() == View.VISIBLE) {
                start.performClick();
            }
        }

        assertEquals(LoadActivity.class.getName(), nextScreen(guide));
        assertTrue(guide.isFinishing());
        // A new splash in the same test now goes to Load, not the guide.
        assertEquals(LoadActivity.class.getName(), nextScreen(splashAfterDelay()));
    }

    @Test
    public void loadPicksBothImagesAndOpensEditSettingsAndTour() throws Exception {
        // Granted before setup, so the photo tap opens the picker at once; without it a dialog
        // comes first, as refusingStorageClosesLoad shows.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        LoadActivity load = Robolectric.buildActivity(LoadActivity.class).setup().get();
        AppWalk.save(load.getWindow().getDecorView(), "J03-load");
        Uri photo = Uri.parse("content://media/external/images/media/7");
        Uri calli = Uri.parse("content://media/external/images/media/8");

        load.findViewById(R.id.loadPhotoLl).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(load).getNextStartedActivityForResult();
        // The launched intent wraps the gallery request in EXTRA_INTENT, so the action and MIME
        // type are checked on that inner intent.
        Intent gallery = pick.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        assertEquals("image/*", gallery.getType());
        // Answers this launch with RESULT_OK and the photo URI; the calligraphy row is answered
        // the same way below.
        shadowOf(load).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(photo));
        load.findViewById(R.id.loadCalliLl).performClick();
        pick = shadowOf(load).getNextStartedActivityForResult();
        shadowOf(load).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(calli));
        // The picker launches are also in the started-activity record, so they are dropped and the
        // next read gets the intent from the Next tap.
        shadowOf(load).clearNextStartedActivities();

        load.findViewById(R.id.loadNextLl).performClick();
        Intent edit = shadowOf(load).getNextStartedActivity();
        assertEquals(EditActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(photo, edit.getParcelableExtra("photoUri"));
        assertEquals(calli, edit.getParcelableExtra("calliUri"));
        load.findViewById(R.id.loadSettingIv).performClick();
        assertEquals(SettingActivity.class.getName(), nextScreen(load));
        load.findViewById(R.id.loadTourLayout).performClick();
        assertEquals(MainActivity.class.getName(), nextScreen(load));

        // The first back press leaves the activity open; a second press straight after finishes
        // it.
        load.onBackPressed();
        assertFalse(load.isFinishing());
        load.onBackPressed();
        assertTrue(load.isFinishing());
    }

    @Test
    public void refusingStorageClosesLoad() {
        LoadActivity load = Robolectric.buildActivity(LoadActivity.class).setup().get();
        // Nothing is granted here, so the tap shows an AlertDialog; its positive button leads to
        // the permission request checked below.
        load.findViewById(R.id.loadPhotoLl).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Manifest.permission.READ_MEDIA_IMAGES, shadowOf(load).getLastRequestedPermission().requestedPermissions[0]);

        // Robolectric does not answer permission requests itself, so the denial is passed to
        // onRequestPermissionsResult with the recorded request code.
        load.onRequestPermissionsResult(shadowOf(load).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.READ_MEDIA_IMAGES}, new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(load.isFinishing());
    }

    @Test
    public void nextWithOneImageAsksForTheOther() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        LoadActivity load = Robolectric.buildActivity(LoadActivity.class).setup().get();
        load.findViewById(R.id.loadPhotoLl).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(load).getNextStartedActivityForResult();
        shadowOf(load).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/7")));

        // With only the photo picked, Next shows the request_calli toast and writes no isFirst5
        // entry.
        load.findViewById(R.id.loadNextLl).performClick();
        assertEquals(app.getString(R.string.request_calli), ShadowToast.getTextOfLatestToast());
        assertFalse(PreferenceManager.getDefaultSharedPreferences(app).contains("isFirst5"));
    }
}
