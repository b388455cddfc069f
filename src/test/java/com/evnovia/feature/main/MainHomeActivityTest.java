/*
 * Checks the home screen's bottom navigation by clicking its three tab views and reading the class
 * of the fragment in R.id.container after each click. A second test picks a photo on the making
 * tab through an activity result, visits the feed and reads the making tab's close icon again.
 * shown runs the main looper so fragment transactions commit before the lookup, and making returns
 * the making tab's data binding.
 */
package com.evnovia.feature.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.binding.MakeHomeBinding;

import com.evnovia.R;
import com.evnovia.ServerTest;

import app.social.SocialFragment;
import makehome.MakeHomeListener;
import myfeed.MyFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainHomeActivityTest extends ServerTest {

    /**
     * Returns the class of the fragment now in the container; an empty container makes getClass
     * throw a NullPointerException.
     */
    private static Class<?> shown(MainHomeActivity home) {
        shadowOf(Looper.getMainLooper()).idle();
        Fragment fragment = home.getSupportFragmentManager().findFragmentById(R.id.container);
        return fragment.getClass();
    }

    // J19 Home: the bottom navigation swaps making, the feed and my page.
    @Test
    public void navigationSwapsMakingFeedAndMyPage() {
        MainHomeActivity home = Robolectric.buildActivity(MainHomeActivity.class).setup().get();
        // The making fragment is shown first, before any tab is clicked.
        assertEquals(MakeHomeListener.class, shown(home));
        home.findViewById(R.id.home_feed).performClick();
        assertEquals(SocialFragment.class, shown(home));
        home.findViewById(R.id.home_my).performClick();
        assertEquals(MyFragment.class, shown(home));
        home.findViewById(R.id.home_make).performClick();
        assertEquals(MakeHomeListener.class, shown(home));
    }

    /**
     * Switches to the making tab and runs a further second of main-looper time, so delayed work in
     * the fragment has run before its binding is read.
     */
    private static MakeHomeBinding making(MainHomeActivity home) {
        home.findViewById(R.id.home_make).performClick();
        // The returned class is not used; the call runs only to commit the switch.
        shown(home);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return DataBindingUtil.getBinding(home.getSupportFragmentManager().findFragmentById(R.id.container).requireView());
    }

    // J20: a picked photo is still picked after a visit to another tab.
    @Test
    public void aPickSurvivesATabChange() {
        MainHomeActivity home = Robolectric.buildActivity(MainHomeActivity.class).setup().get();
        making(home).mPanelEnd.performClick();
        // Clicking the panel's end view starts an activity for result; that intent is needed to
        // deliver the reply.
        Intent started = shadowOf(home).getNextStartedActivityForResult().intent;
        // The reply is RESULT_OK with a "photoUri" extra, as a photo picker would return.
        shadowOf(home).receiveResult(started, Activity.RESULT_OK, new Intent().putExtra("photoUri", Uri.parse("content://media/external/images/media/7")));
        home.findViewById(R.id.home_feed).performClick();
        shown(home);
        // The binding is fetched anew after the feed visit, so the check reads the state of the
        // making tab that is shown again.
        assertEquals(View.GONE, making(home).mCloseIcon.getVisibility());
    }
}
