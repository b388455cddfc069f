/*
 * Drives the profile edit screen. It covers an avatar chosen from the gallery through the photo
 * picker result, an avatar chosen from the preset list, the nickname and bio fields, and a
 * rotation while the picture dialogs are open. Tests wait for the startup sign-in and open the
 * screen. They save through the save text and its confirmation dialog, then read the user back
 * from the server with a plain GET. Dialogs are looked up by fragment tag only after the main
 * looper is idled, because fragment transactions are committed from it.
 */
package com.evnovia.tour.feature.profileedit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.test.core.app.ApplicationProvider;

import app.binding.IconListBinding;
import app.binding.ProfileEditBinding;
import app.images.ImageOptions;

import com.evnovia.EvnoViaApplication;
import com.evnovia.AppWalk;
import com.evnovia.R;
import com.evnovia.ServerTest;
import com.evnovia.feature.photoPicker.PhotoPickerActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.net.URL;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileEditActivityTest extends ServerTest {
    private final EvnoViaApplication app = ApplicationProvider.getApplicationContext();
    static JsonObject serverUser(String id) throws Exception {
        // This is a GET with no user key. The reply's nested "user" object is returned for field
        // checks.
        try (InputStreamReader in = new InputStreamReader(new URL(server.baseUrl() + "/v1/users/" + id + "/").openStream())) {
            return JsonParser.parseReader(in).getAsJsonObject().getAsJsonObject("user");
        }
    }

    private ProfileEditActivity startSignedIn() throws InterruptedException {
        // The sign-in has to finish before the screen loads, so the profile it edits and the later
        // id lookup refer to a real user.
        await(() -> app.accountPreference.getUser() != null);
        return Robolectric.buildActivity(ProfileEditActivity.class,
                ProfileEditActivity.Companion.createIntent(app, false)).setup().get();
    }

    private static ProfileEditBinding binding(ProfileEditActivity activity) {
        // The binding is found from a view inside the layout, the save button, rather than being
        // taken from the activity.
        return DataBindingUtil.findBinding(activity.findViewById(R.id.saveButton));
    }

    /** Types the texts, taps the save text and confirms the new nickname. */
    private static void save(ProfileEditActivity activity, String nickname, String bio) {
        ProfileEditBinding binding = binding(activity);
        binding.nicknameEt.setText(nickname);
        binding.bioEt.setText(bio);
        ((ViewGroup) binding.getRoot()).getChildAt(0).performClick(); // the save text
        // Idling lets the confirmation dialog appear. The latest dialog is then assumed to be that
        // confirmation, and its positive button is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    // J14: a new nickname, bio and an avatar picked from the gallery reach the server; the screen closes with OK.
    @Test
    public void savesNicknameBioAndGalleryAvatar() throws Exception {
        ProfileEditActivity activity = startSignedIn();
        // The media read permission is granted up front, and the next started activity is expected
        // to be the picker.
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES);
        binding(activity).avatarView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("ProfileImageMenuDialog"))
                .requireView().findViewById(R.id.galleryButton).performClick();
        // The picker is started for a result, and the same intent is handed back with the result
        // below.
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(PhotoPickerActivity.class.getName(), picker.getComponent().getClassName());
        File photo = new File(app.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A real 1000 by 800 PNG is written to the cache, so the screen has a readable image
            // file behind the returned URI.
            Bitmap.createBitmap(1000, 800, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

        // A line break typed inside the nickname is taken out; the text after it stays.
        binding(activity).nicknameEt.setText("Gr\nace");
        // Text with a line break comes out as "Grace": the field drops the break and keeps the
        // text on both sides of it.
        assertEquals("Grace", binding(activity).nicknameEt.getText().toString());
        save(activity, "Grace", "Hello there");
        await(activity::isFinishing);

        // Finishing with RESULT_OK tells the caller the profile changed.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        JsonObject user = serverUser(app.accountPreference.getUser().getId());
        assertEquals("Grace", user.get("nickname").getAsString());
        assertEquals("Hello there", user.get("bio").getAsString());
        // The stored image URL containing /uploads/ shows the gallery photo was sent as a file,
        // unlike the preset case.
        assertTrue(user.get("profile_image_url").getAsString().contains("/uploads/"));
    }

    // A preset avatar is sent as its URL, with no image part.
    @Test
    public void presetAvatarSendsNoImagePart() throws Exception {
        ProfileEditActivity activity = startSignedIn();
        AppWalk.save(activity.getWindow().getDecorView(), "J14-profile-edit");
        binding(activity).avatarView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment menu = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("ProfileImageMenuDialog");
        AppWalk.save(menu.requireDialog().getWindow().getDecorView(), "J14-picture-menu");
        // The menu's delete button leads to the preset list rather than to an empty avatar.
        menu.requireView().findViewById(R.id.deleteButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment presetDialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("ProfileDefaultImageDialog");
        IconListBinding presets = DataBindingUtil.getBinding(presetDialog.requireView());
        await(() -> presets.imageView1.getDrawable() != null); // the seventh preset
        AppWalk.save(presetDialog.requireDialog().getWindow().getDecorView(), "J14-preset-pictures");
        // The preset chosen here must come back from the server as entry 1 of
        // ImageOptions.options().
        presets.imageView7.performClick();

        // An empty bio is accepted, and the save still goes through.
        save(activity, "Ruth", "");
        await(activity::isFinishing);

        JsonObject user = serverUser(app.accountPreference.getUser().getId());
        assertEquals("Ruth", user.get("nickname").getAsString());
        assertEquals(ImageOptions.INSTANCE.options().get(1), user.get("profile_image_url").getAsString());
    }

    // A rotation closes the picture menu and the preset pictures, as their actions are lost; the screen stays.
    @Test
    public void pictureDialogsCloseOnRotation() throws Exception {
        await(() -> app.accountPreference.getUser() != null);
        ActivityController<ProfileEditActivity> controller = Robolectric.buildActivity(ProfileEditActivity.class,
                ProfileEditActivity.Companion.createIntent(app, false)).setup();
        binding(controller.get()).avatarView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Recreating with the picture menu open must leave no fragment under its tag, while the
        // screen itself stays.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(controller.get().getSupportFragmentManager().findFragmentByTag("ProfileImageMenuDialog"));

        binding(controller.get()).avatarView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((DialogFragment) controller.get().getSupportFragmentManager().findFragmentByTag("ProfileImageMenuDialog"))
                .requireView().findViewById(R.id.deleteButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The second round opens the preset list through the menu's delete button, then rotates
        // again.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(controller.get().getSupportFragmentManager().findFragmentByTag("ProfileDefaultImageDialog"));
    }
}
