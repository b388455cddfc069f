/*
 * Checks the older nickname screen end to end. The test waits for the startup sign-in and types a
 * padded nickname. It saves, waits for the screen to finish, then checks the success toast and the
 * nickname the server now stores for that user id.
 */
package com.evnovia.tour.feature.nickname;

import static org.junit.Assert.assertEquals;

import androidx.test.core.app.ApplicationProvider;

import app.binding.ActivityNicknameBinding;

import com.evnovia.AppWalk;
import com.evnovia.EvnoViaApplication;
import com.evnovia.R;
import com.evnovia.ServerTest;
import com.evnovia.tour.feature.userpost.ServerUsers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NicknameActivityTest extends ServerTest {

    // J14, the older nickname screen: a typed nickname is saved (trimmed) by its save action; the screen closes.
    @Test
    public void typedNicknameIsSavedAndTheScreenCloses() throws Exception {
        EvnoViaApplication app = ApplicationProvider.getApplicationContext();
        // The Application signs in a device user in the background on start. Without this wait the
        // screen could start with no user, and there would be no id to read back from the server.
        await(() -> app.getAccountPreference().getUser() != null);
        NicknameActivity activity = Robolectric.buildActivity(NicknameActivity.class,
                NicknameActivity.Companion.createIntent(app, null)).setup().get();
        ActivityNicknameBinding binding = activity.getBinding();
        // The surrounding spaces are there to prove the save trims the input before sending it.
        binding.nicknameInput.setText(" Naomi ");
        AppWalk.save(activity.getWindow().getDecorView(), "J14-nickname");
        binding.saveButton.performClick();
        // Saving is asynchronous. The screen finishing marks the end of the save, so the toast and
        // the server state are read only after it.
        await(activity::isFinishing);

        assertEquals(app.getString(R.string.nickname_update_success), ShadowToast.getTextOfLatestToast());
        String id = app.getAccountPreference().getUser().getId();
        // The nickname is read straight from the server rather than from the local preference, so
        // the check proves the update was stored remotely.
        assertEquals("Naomi", ServerUsers.call(server, "GET", "/v1/users/" + id + "/", null, null)
                .getAsJsonObject("user").get("nickname").getAsString());
    }
}
