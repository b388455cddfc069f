/*
 * Checks another user's page. A second user and one post are made on the stub server, the page is
 * opened for that user, and the header row's count, name and follow button are driven through
 * follow, unfollow and block. After each change the header is looked up again at adapter position
 * 0, because a rebind can replace the holder. The helpers give null or empty text while that row
 * is unbound, so the awaits can keep polling. Follow state on the server is checked with the
 * device user's key.
 */
package com.evnovia.tour.feature.userpost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import app.binding.UserPostBindingBase;
import app.user.UserAdapter;

import com.evnovia.R;
import com.evnovia.ServerTest;
import com.evnovia.tour.model.SimpleUser;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UserPostActivityTest extends ServerTest {
    private final Context app = ApplicationProvider.getApplicationContext();

    private static UserPostBindingBase header(RecyclerView list) {
        // Position 0 holds the header; the holder is null until that row is laid out, which the
        // awaits rely on.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(0);
        return holder == null ? null : ((UserAdapter.HeaderViewHolder) holder).getBinding();
    }

    private static String postCount(RecyclerView list) {
        // The count is the first child of the group that holds the posts label, so it is found
        // from the label; the result is empty while the header is missing.
        return header(list) == null ? "" : ((TextView) ((ViewGroup) withText(header(list).getRoot(), R.string.user_posts).getParent()).getChildAt(0)).getText().toString();
    }

    /**
     * Taps the positive button of the latest dialog, serving both the unfollow and the block
     * question.
     */
    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    // J11 User page: another user's header and post grid; follow, unfollow after asking, block after asking.
    @Test
    public void userPageFollowsUnfollowsAndBlocks() throws Exception {
        JsonObject me = ServerUsers.deviceUser();
        JsonObject other = ServerUsers.signUp(server, "j11-other");
        ServerUsers.upload(server, other);
        UserPostActivity activity = Robolectric.buildActivity(UserPostActivity.class,
                UserPostActivity.Companion.createIntent(app, new Gson().fromJson(other, SimpleUser.class))).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Two items means the header plus the one uploaded post.
        await(() -> list.getAdapter().getItemCount() == 2 && "1".equals(postCount(list)));
        UserPostBindingBase header = header(list);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("1", postCount(list));
        assertEquals(other.get("nickname").getAsString(), header.nameText.getText().toString());
        com.evnovia.AppWalk.save(activity.getWindow().getDecorView(), "J11-user-page");

        header.followButton.performClick();
        // The button text turns to the following label after the follow; contentEquals is used
        // because getText returns a CharSequence.
        await(() -> app.getString(R.string.following).contentEquals(header(list).followButton.getText()));
        assertTrue(ServerUsers.isFollowing(server, me, other));
        assertEquals(app.getString(R.string.follow_user_success), ShadowToast.getTextOfLatestToast());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the button ignores quick repeat taps
        header(list).followButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The second tap asks before unfollowing, and the dialog's negative button must read as
        // cancel.
        assertEquals(app.getString(R.string.alert_cancel), ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        confirm();
        await(() -> app.getString(R.string.follow).contentEquals(header(list).followButton.getText()));
        assertFalse(ServerUsers.isFollowing(server, me, other));

        // Block is a menu action and also asks before acting.
        shadowOf(activity).clickMenuItem(R.id.action_block);
        confirm();
        // After the block, the header's badge becomes visible and the follow button is gone.
        await(() -> header(list).followingBadge.getVisibility() == View.VISIBLE);
        assertEquals(app.getString(R.string.message_block_user, other.get("nickname").getAsString()),
                ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, header(list).followButton.getVisibility());
    }
}
