/*
 * Drives the settings screen under Robolectric against the stub server, checking each switch
 * change on two sides: the flags kept in AccountPreference and the user record read back over HTTP
 * with the user's own key. The first test flips push and christian-only and waits for the stored
 * flags. It then checks the server copy, the activity's result, and the intents that the billing
 * and feedback rows start. The second test stores a user whose key the server rejects, so the same
 * flip must be undone. Both tests wait for a stored user before building the screen.
 */
package com.evnovia.tour.feature.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import androidx.test.core.app.ApplicationProvider;

import com.evnovia.AppWalk;
import com.evnovia.EvnoViaApplication;
import com.evnovia.R;
import com.evnovia.ServerTest;
import com.evnovia.tour.feature.billing.BillingActivity;
import com.evnovia.tour.model.User;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import app.preference.AccountPreference;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingActivityTest extends ServerTest {
    // The signed-in user's own view of itself on the server.
    private static JsonObject serverUser(User me) throws Exception {
        // Builds the per-user URL with its trailing slash and sends a GET with the user-key
        // header, so the reply is the record the server gives that user about itself; an error
        // status makes getInputStream throw, failing the test.
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "/v1/users/" + me.getId() + "/").openConnection();
        c.setRequestProperty("user-key", me.getUserKey());
        try (InputStreamReader in = new InputStreamReader(c.getInputStream())) {
            // The record sits under a "user" key in the reply, so the top-level object is
            // unwrapped before returning.
            return JsonParser.parseReader(in).getAsJsonObject().getAsJsonObject("user");
        }
    }

    // J16 Settings: push and christian-only saved on the server and in AccountPreference, the unpaid state offers
    // billing, and the rows open billing and the feedback mail.
    @Test
    public void switchesAreSavedAndRowsOpenBillingAndFeedback() throws Exception {
        EvnoViaApplication app = ApplicationProvider.getApplicationContext();
        AccountPreference prefs = app.getAccountPreference();
        // The user is stored some time after the app starts, so the screen is only built once one
        // exists; that same object supplies the id and key for the server reads below.
        await(() -> prefs.getUser() != null);
        User me = prefs.getUser();
        // setup() takes the activity through create, start and resume, so the switches already
        // show the stored state when they are looked up.
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class, SettingActivity.createIntent(app)).setup().get();
        View root = activity.getBinding().getRoot();
        CompoundButton push = (CompoundButton) withText(root, R.string.setting_push);
        CompoundButton christian = (CompoundButton) withText(root, R.string.setting_christian_only);
        // The billing row is the label's parent, because clicks and visibility are checked on the
        // whole row rather than on its text.
        View billingRow = (View) withText(root, R.string.setting_billing).getParent();
        // Push starts on, so one click turns it off; christian-only starts off, so one click turns
        // it on, as the wait below expects.
        assertTrue(push.isChecked());
        AppWalk.save(activity.getWindow().getDecorView(), "J16-settings");

        push.performClick();
        christian.performClick();
        // The stored flags are waited for first; the server record is then expected to hold the
        // same two values.
        await(() -> !prefs.isPushOn() && prefs.isChristianOn());
        JsonObject saved = serverUser(me);
        assertEquals(false, saved.get("is_push_on").getAsBoolean());
        assertEquals(true, saved.get("is_christian_on").getAsBoolean());
        // After a saved change the activity's result is RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());

        // The billing row belongs to the unpaid state, which can arrive after the screen opens, so
        // its visibility is awaited rather than checked at once.
        await(() -> billingRow.getVisibility() == View.VISIBLE);
        billingRow.performClick();
        // getNextStartedActivity hands out started intents in order, so this read takes billing
        // and the read below takes the mail intent.
        Intent billing = shadowOf(activity).getNextStartedActivity();
        assertEquals(BillingActivity.class.getName(), billing.getComponent().getClassName());
        assertEquals("setting", billing.getStringExtra("from"));

        ((View) withText(root, R.string.setting_feedback).getParent()).performClick();
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        // Only the start of the text is checked, and the id line must end in a newline, so a
        // longer id that merely shares this prefix would not pass.
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).startsWith("User Id : " + me.getId() + "\n"));
    }

    // A change the server refuses puts the switch back and keeps the stored flag and the server's value.
    @Test
    public void aRefusedChangePutsTheSwitchBack() throws Exception {
        EvnoViaApplication app = ApplicationProvider.getApplicationContext();
        AccountPreference prefs = app.getAccountPreference();
        await(() -> prefs.getUser() != null);
        User me = prefs.getUser();
        // The stored copy keeps the real id but swaps in a key the server does not know, with push
        // on and christian-only off, so the server refuses the change while its own record stays
        // as before.
        prefs.saveUser(new User(me.getId(), me.getNickname(), me.getName(), me.getBio(), me.getProfileImageUrl(),
                "unknown-key", me.getEmail(), me.getDefaultImageUrl(), true, false, me.getCreatedAt()));
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class, SettingActivity.createIntent(app)).setup().get();
        CompoundButton push = (CompoundButton) withText(activity.getBinding().getRoot(), R.string.setting_push);

        push.performClick();
        // The switch flips at once on the click, before the server answers, and is then expected
        // to come back on after the refusal.
        assertFalse(push.isChecked());
        await(push::isChecked);
        assertEquals("unknown user-key", ShadowToast.getTextOfLatestToast());
        // Neither side changed: the stored flag is still on, and the server record, read with the
        // original key kept in me, still has push on.
        assertTrue(prefs.isPushOn());
        assertTrue(serverUser(me).get("is_push_on").getAsBoolean());
    }
}
