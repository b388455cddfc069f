/*
 * Checks the share screen opened on a saved image: the intent it sends to the system share sheet,
 * and whether the ad part shows. The second test makes the current user a subscriber on the stub
 * server and reruns the application's onCreate so the start-up fetch reads that state. It then
 * waits for the global Subscription flag before opening Share. That flag is static and outlives a
 * test, so an @After method sets it back to unpaid.
 */
package com.evnovia.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.evnovia.AppWalk;
import com.evnovia.EvnoViaApplication;
import com.evnovia.R;
import com.evnovia.ServerTest;
import com.evnovia.tour.model.Subscription;
import com.evnovia.tour.model.User;
import com.evnovia.view.activity.ShareActivity;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShareActivityTest extends ServerTest {
    /**
     * The saved image is given as a Uri of one of the app's own drawables, and the tests check
     * that this same Uri is passed on.
     */
    private final Uri saved = Uri.parse("android.resource://com.evnovia/" + R.drawable.bg_text);

    /**
     * Puts the Uri under "fileUri", the same extra the editor's Save sets on the Share intent.
     */
    private ShareActivity share() {
        return Robolectric.buildActivity(ShareActivity.class,
                new Intent(ApplicationProvider.getApplicationContext(), ShareActivity.class).putExtra("fileUri", saved)).setup().get();
    }

    @After
    public void unpaidAgain() {
        Subscription.INSTANCE.setSubscribed(false);
    }

    @Test
    public void sharesTheSavedImageThroughTheShareSheet() throws Exception {
        ShareActivity share = share();
        AppWalk.save(share.getWindow().getDecorView(), "J05-share");
        // With no subscription the ad part is visible.
        assertEquals(View.VISIBLE, share.findViewById(R.id.layoutShareAd).getVisibility());

        share.findViewById(R.id.shareContentLayout).performClick();
        // Sharing wraps the send intent in a chooser, so the send intent is taken from the
        // chooser's EXTRA_INTENT and must carry the saved Uri as its stream.
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(saved, send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    // The app's start fetches a subscriber's state, so Share hides the ad part without Settings being opened.
    @Test
    public void aSubscriberSeesNoAdPartFromTheStart() throws Exception {
        EvnoViaApplication app = ApplicationProvider.getApplicationContext();
        await(() -> app.getAccountPreference().getUser() != null);
        User me = app.getAccountPreference().getUser();
        // Posts a purchase straight to the server with the user's key and a JSON body, and a 201
        // reply confirms the billing was created.
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "/v1/users/" + me.getId() + "/billings/").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("user-key", me.getUserKey());
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write("{\"product_id\":\"ad_free_monthly\",\"purchase_token\":\"t\"}".getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(201, c.getResponseCode());

        app.onCreate(); // the app's next start, with the user stored
        // The flag is set once the start-up fetch has returned, so it is awaited before Share is
        // built.
        await(Subscription.INSTANCE::isSubscribed);
        assertEquals(View.GONE, share().findViewById(R.id.layoutShareAd).getVisibility());
    }
}
