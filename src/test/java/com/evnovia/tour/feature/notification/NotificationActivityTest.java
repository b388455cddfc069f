/*
 * Covers the notification screen from push to server. A second user, created over raw HTTP,
 * follows the signed-in user. A push handed to the messaging service posts a notification, and
 * that notification's tap intent opens the list, where the section header, the row tap and the
 * follow-back control are checked against the server. A second test moves Joda's clock forward so
 * the same follow falls under later sections. The helpers divide the work: call sends raw
 * requests, followedByAFriend does setup, shownList opens a fresh screen and waits, and
 * sectionTitle reads the header.
 */
package com.evnovia.tour.feature.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import app.binding.NotificationItemBinding;

import com.evnovia.EvnoViaApplication;
import com.evnovia.MyFirebaseMessagingService;
import com.evnovia.R;
import com.evnovia.ServerTest;
import com.evnovia.tour.feature.userpost.UserPostActivity;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import org.joda.time.DateTimeUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NotificationActivityTest extends ServerTest {
    private final EvnoViaApplication app = ApplicationProvider.getApplicationContext();
    /** One request to the server, as another user of the app would make it. */
    private static JsonObject call(String method, String path, String userKey, String json) throws Exception {
        // A plain HttpURLConnection to the test server lets requests be made as a user other than
        // the app's own.
        HttpURLConnection http = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        http.setRequestMethod(method);
        // The user-key header is sent only when a key is given. Creating the friend passes none,
        // because that user does not exist yet.
        if (userKey != null) http.setRequestProperty("user-key", userKey);
        if (json != null) {
            // Output must be enabled and the content type set before the body stream is opened. A
            // body is written only when json is non-null.
            http.setDoOutput(true);
            http.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = http.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
        }
        // An HTTP error status makes getInputStream throw, so a failed call fails the test instead
        // of returning an error body.
        try (InputStreamReader in = new InputStreamReader(http.getInputStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject();
        }
    }

    /** Signs in, has another user follow me and returns that user's id. */
    private String followedByAFriend() throws Exception {
        await(() -> app.accountPreference.getUser() != null);
        String me = app.accountPreference.getUser().getId();
        // The friend registers under its own device id. The user_key and id in the reply then
        // identify it for the follow and for later checks. The follow body is built by string
        // concatenation around my id.
        JsonObject friend = call("POST", "/v1/users/", null, "{\"device_id\":\"friend-device\"}").getAsJsonObject("user");
        call("POST", "/v1/follow/", friend.get("user_key").getAsString(), "{\"user_id\":\"" + me + "\"}");
        return friend.get("id").getAsString();
    }

    private RecyclerView shownList(Intent intent) throws InterruptedException {
        // Each call builds a new activity, so the sections are worked out again at the current
        // clock.
        NotificationActivity activity = Robolectric.buildActivity(NotificationActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Exactly two children are awaited: the tests read child 0 as the section header and child
        // 1 as the single follow row.
        await(() -> list.getChildCount() == 2);
        return list;
    }

    private static String sectionTitle(RecyclerView list) {
        // This assumes the header row is a ViewGroup whose first child is the title TextView. A
        // cast failure here means the first child is not such a header.
        return ((TextView) ((ViewGroup) list.getChildAt(0)).getChildAt(0)).getText().toString();
    }

    // J15: a push opens the list; a follow shows under "today"; it opens the follower; following back reaches the server.
    @Test
    public void pushOpensTheListWhereAFollowerIsOpenedAndFollowedBack() throws Exception {
        String friendId = followedByAFriend();

        Bundle data = new Bundle();
        // The message id and text form the data payload handed to the service. The text is
        // expected back as the notification's EXTRA_TEXT.
        data.putString("google.message_id", "m1");
        data.putString("message", "A new follower");
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        service.onMessageReceived(new RemoteMessage(data));
        // This takes the first posted notification; get(0) throws if the service posted none.
        Notification shown = shadowOf((NotificationManager) app.getSystemService(NotificationManager.class)).getAllNotifications().get(0);
        assertEquals("A new follower", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The saved intent inside the content PendingIntent is what a tap would launch. Opening
        // the list with it follows the push path rather than a hand-built intent.
        Intent open = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(NotificationActivity.class.getName(), open.getComponent().getClassName());

        RecyclerView list = shownList(open);
        // The list's context is the activity that shownList built, which is how the test reaches
        // it.
        NotificationActivity activity = (NotificationActivity) list.getContext();
        assertEquals(app.getString(R.string.notification_today), sectionTitle(list));
        com.evnovia.AppWalk.save(activity.getWindow().getDecorView(), "J15-notifications");

        View row = list.getChildAt(1);
        row.performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(UserPostActivity.class.getName(), opened.getComponent().getClassName());
        // The follower's id comes as the last path segment of the started intent's data URI, not
        // as an extra.
        assertEquals(friendId, opened.getData().getLastPathSegment());

        View followBack = ((NotificationItemBinding) DataBindingUtil.getBinding(row)).titleText;
        assertEquals(View.VISIBLE, followBack.getVisibility());
        followBack.performClick();
        // After following back, the wait ends only when the list again has two rows and the row's
        // follow-back control is hidden.
        await(() -> list.getChildCount() == 2 && ((NotificationItemBinding) DataBindingUtil.getBinding(list.getChildAt(1))).titleText.getVisibility() == View.GONE);
        // The query is sent with my own user key, so is_following is reported from my side toward
        // the friend.
        assertTrue(call("GET", "/v1/users/" + friendId + "/extra_info/?includes=is_following", app.accountPreference.getUser().getUserKey(), null)
                .get("is_following").getAsBoolean());
    }

    // Seen 3 and 10 days later, the same notification is listed under "this week", then "earlier".
    @Test
    public void olderNotificationsFallUnderThisWeekAndEarlier() throws Exception {
        followedByAFriend();
        Intent intent = new Intent(app, NotificationActivity.class);
        try {
            // The offset moves Joda's current time forward: after 3 days the same follow is
            // expected under this week, after 10 days under earlier.
            DateTimeUtils.setCurrentMillisOffset(TimeUnit.DAYS.toMillis(3));
            assertEquals(app.getString(R.string.notification_this_week), sectionTitle(shownList(intent)));
            DateTimeUtils.setCurrentMillisOffset(TimeUnit.DAYS.toMillis(10));
            assertEquals(app.getString(R.string.notification_earlier), sectionTitle(shownList(intent)));
        } finally {
            // The offset is reset in finally so a failed assertion does not leave the shifted
            // clock in place for later tests.
            DateTimeUtils.setCurrentMillisSystem();
        }
    }
}
