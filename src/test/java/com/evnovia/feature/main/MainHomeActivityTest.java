package com.evnovia.feature.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.evnovia.R;
import com.evnovia.ServerTest;

import app.social.SocialFragment;
import makehome.MakeHomeListener;
import myfeed.MyFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainHomeActivityTest extends ServerTest {

    private static Class<?> shown(MainHomeActivity home) {
        shadowOf(Looper.getMainLooper()).idle();
        Fragment fragment = home.getSupportFragmentManager().findFragmentById(R.id.container);
        return fragment.getClass();
    }

    // J19 Home: the bottom navigation swaps making, the feed and my page.
    @Test
    public void navigationSwapsMakingFeedAndMyPage() {
        MainHomeActivity home = Robolectric.buildActivity(MainHomeActivity.class).setup().get();
        assertEquals(MakeHomeListener.class, shown(home));
        home.findViewById(R.id.home_feed).performClick();
        assertEquals(SocialFragment.class, shown(home));
        home.findViewById(R.id.home_my).performClick();
        assertEquals(MyFragment.class, shown(home));
        home.findViewById(R.id.home_make).performClick();
        assertEquals(MakeHomeListener.class, shown(home));
    }
}
