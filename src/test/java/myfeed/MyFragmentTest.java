/*
 * Checks the home screen's my tab against a test server: the device user is uploaded first, then
 * the tab's list must show a profile header with that nickname. Toolbar, header and button taps
 * must then start the settings, profile edit, upload and follow screens. server and await come
 * from ServerTest; the helpers return null instead of throwing so they can be polled until the
 * list is filled.
 */
package myfeed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import app.binding.ProfileBaseBinding;

import com.evnovia.R;
import com.evnovia.ServerTest;
import com.evnovia.feature.main.MainHomeActivity;
import com.evnovia.tour.feature.followdetail.FollowDetailActivity;
import com.evnovia.tour.feature.profileedit.ProfileEditActivity;
import com.evnovia.tour.feature.setting.SettingActivity;
import com.evnovia.tour.feature.upload.UploadActivity;
import com.evnovia.tour.feature.userpost.ServerUsers;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyFragmentTest extends ServerTest {
    private final Context app = ApplicationProvider.getApplicationContext();

    private static ProfileBaseBinding header(RecyclerView list) {
        // Null until the list exists and position 0 is laid out; the cast assumes the first row is
        // UserAdapter's profile holder.
        RecyclerView.ViewHolder holder = list == null ? null : list.findViewHolderForAdapterPosition(0);
        return holder == null ? null : ((UserAdapter.ProfileViewHolder) holder).getBinding();
    }

    private static String next(ShadowActivity shadow) {
        // A missing launch then fails the assert instead of throwing NullPointerException.
        Intent intent = shadow.getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    // J13 My page: the "my" tab of the home shows my header and posts, and leads on to settings, profile edit,
    // upload and the follow lists.
    @Test
    public void myTabShowsMeAndMyPostsAndLeadsOn() throws Exception {
        JsonObject me = ServerUsers.deviceUser();
        ServerUsers.upload(server, me);
        MainHomeActivity home = Robolectric.buildActivity(MainHomeActivity.class).setup().get();
        home.findViewById(R.id.home_my).performClick();
        // The list view only exists once the tab's content is shown, so it is awaited before its
        // items.
        await(() -> home.findViewById(R.id.recyclerView) != null);
        RecyclerView list = home.findViewById(R.id.recyclerView);
        // Waits for exactly two rows and a bound header before anything is read.
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2 && header(list) != null);
        assertEquals(2, list.getAdapter().getItemCount());
        ProfileBaseBinding header = header(list);
        assertEquals(me.get("nickname").getAsString(), header.nameView.getText().toString());
        com.evnovia.AppWalk.save(home.getWindow().getDecorView(), "J13-my-page");

        ShadowActivity shadow = shadowOf(home);
        ((androidx.appcompat.widget.Toolbar) home.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.setting, 0);
        assertEquals(SettingActivity.class.getName(), next(shadow));
        header.infoView.performClick();
        // Profile edit is started for result, so it is read from the for-result record, not
        // through next.
        assertEquals(ProfileEditActivity.class.getName(), shadow.getNextStartedActivityForResult().intent.getComponent().getClassName());
        home.findViewById(R.id.addButton).performClick();
        assertEquals(UploadActivity.class.getName(), next(shadow));
        ((ViewGroup) header.getRoot()).getChildAt(1).performClick(); // the counts
        // Idles so the click's posted work runs; the counts view above is chosen by child index 1,
        // so reordering the header layout breaks this step.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent follow = shadow.getNextStartedActivity();
        assertEquals(FollowDetailActivity.class.getName(), follow.getComponent().getClassName());
        // The follow screen must get the uploaded user's id as userId.
        assertEquals(me.get("id").getAsString(), follow.getStringExtra("userId"));
    }
}
