package com.evnovia.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import androidx.test.core.app.ApplicationProvider;

import com.evnovia.R;
import com.evnovia.view.activity.ShareActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShareActivityTest {
    @Test
    public void sharesTheSavedImageThroughTheShareSheet() {
        Uri saved = Uri.parse("android.resource://com.evnovia/" + R.drawable.bg_text);
        ShareActivity share = Robolectric.buildActivity(ShareActivity.class,
                new Intent(ApplicationProvider.getApplicationContext(), ShareActivity.class).putExtra("fileUri", saved)).setup().get();

        share.findViewById(R.id.shareContentLayout).performClick();
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(saved, send.getParcelableExtra(Intent.EXTRA_STREAM));
    }
}
