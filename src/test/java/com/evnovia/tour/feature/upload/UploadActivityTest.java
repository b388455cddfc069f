/*
 * Posts a calligraphy image through the upload screen and checks the result from three sides: the
 * server's post list filtered by user, the unfiltered list, and the app's event bus. The test
 * subscribes to PostInsertEvent before building the activity and writes a small PNG to the cache.
 * It then answers the calligraphy-picker request with that PNG, as if the picker had returned it.
 * After the upload button finishes the activity, the newest posts are read back over plain HTTP
 * without a user key.
 */
package com.evnovia.tour.feature.upload;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.ViewGroup;

import androidx.test.core.app.ApplicationProvider;

import com.evnovia.EvnoViaApplication;
import com.evnovia.ServerTest;
import com.evnovia.tour.feature.selectcalli.SelectCalliActivity;
import com.evnovia.tour.model.User;
import com.evnovia.tour.model.event.PostInsertEvent;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import app.binding.ActivityUploadBinding;
import app.event.EventBus;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UploadActivityTest extends ServerTest {

    /**
     * Appends the query after the path's trailing slash and returns the first entry of "posts",
     * which the test takes as the newest post; an empty list makes get(0) throw, failing the test.
     */
    private static JsonObject newestPost(String query) throws Exception {
        try (InputStreamReader in = new InputStreamReader(new URL(server.baseUrl() + "/v1/posts/" + query).openStream())) {
            return JsonParser.parseReader(in).getAsJsonObject().getAsJsonArray("posts").get(0).getAsJsonObject();
        }
    }

    // J18 Upload: pick a calligraphy of a category, post it; it is first in the feed and on my page, and the
    // feeds are told.
    @Test
    public void pickedCalligraphyIsPostedToTheFeedAndMyPage() throws Exception {
        EvnoViaApplication app = ApplicationProvider.getApplicationContext();
        await(() -> app.getAccountPreference().getUser() != null);
        User me = app.getAccountPreference().getUser();
        List<Object> inserted = new ArrayList<>();
        // Subscribed before the activity exists, so an insert event sent during the upload is
        // collected.
        EventBus.INSTANCE.observe(PostInsertEvent.class).subscribe(inserted::add);
        File image = new File(app.getCacheDir(), "calli.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            // A 6 by 4 PNG gives the post a known width, asserted below as 6.
            Bitmap.createBitmap(6, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        UploadActivity activity = Robolectric.buildActivity(UploadActivity.class, UploadActivity.Companion.createIntent(app, "my")).setup().get();
        ActivityUploadBinding binding = (ActivityUploadBinding) activity.getBinding();
        binding.contentContainer.performClick();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(SelectCalliActivity.class.getName(), pick.intent.getComponent().getClassName());
        // The picker never runs; its reply is fed straight back with the file Uri and a post id
        // under the extra names the upload screen reads.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().putExtra("calliUri", Uri.fromFile(image)).putExtra("calliPostId", "dc2"));
        // Idling the main looper lets the result be handled and the chosen image shown before the
        // screenshot and the upload click.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        com.evnovia.AppWalk.save(activity.getWindow().getDecorView(), "J18-upload");
        ((ViewGroup) binding.getRoot()).getChildAt(0).performClick(); // Upload
        await(activity::isFinishing);

        // The user's newest post must carry the picked post id and the image's width, and the same
        // id heading the unfiltered list shows it is also first in the feed.
        JsonObject mine = newestPost("?user_id=" + me.getId());
        assertEquals("dc2", mine.get("default_calli_post_id").getAsString());
        assertEquals(6, mine.getAsJsonObject("image").get("width").getAsInt());
        assertEquals(mine.get("id"), newestPost("").get("id"));
        // Exactly one insert event is expected for the single upload.
        assertEquals(1, inserted.size());
    }
}
