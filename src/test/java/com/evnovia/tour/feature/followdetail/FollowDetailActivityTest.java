/*
 * Builds follow relations on the test server and checks the follow-list screen. The first test
 * gives the device user one follower and one followed user, expects tab titles of the form
 * "<label> 1", follows the follower back from the list and expects the following tab and the
 * header of the user's own page to reach 2. The second test checks that the follow button is
 * hidden on the user's own row in another user's follower list and on people already followed in
 * the user's own following list. tab, followingCount and row read values that may not exist yet,
 * so each suits polling with await.
 */
package com.evnovia.tour.feature.followdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import android.widget.TextView;

import app.binding.UserItemBinding;
import app.user.UserAdapter;

import com.evnovia.R;
import com.evnovia.ServerTest;
import com.evnovia.tour.feature.userpost.ServerUsers;
import com.evnovia.tour.feature.userpost.UserPostActivity;
import com.evnovia.tour.model.SimpleUser;
import com.google.gson.Gson;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import profile.FollowUserAdapter;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FollowDetailActivityTest extends ServerTest {
    /**
     * The application context resolves the count labels and builds the screens' intents.
     */
    private final Context app = ApplicationProvider.getApplicationContext();

    /**
     * Returns "" while the tab is missing, so await can poll before the tabs exist without
     * throwing.
     */
    private String tab(TabLayout tabs, int position) {
        return tabs.getTabCount() > position ? String.valueOf(tabs.getTabAt(position).getText()) : "";
    }

    // J12 Follow lists: my followers and followings, counted in the tab titles; follow a follower back from the list.
    @Test
    public void followListsShowCountsAndFollowBackFromTheList() throws Exception {
        JsonObject me = ServerUsers.deviceUser();
        JsonObject fan = ServerUsers.signUp(server, "j12-fan");
        ServerUsers.follow(server, fan, me);
        ServerUsers.follow(server, me, ServerUsers.signUp(server, "j12-star"));
        FollowDetailActivity activity = Robolectric.buildActivity(FollowDetailActivity.class, FollowDetailActivity
                .createIntent(app, me.get("id").getAsString(), me.get("nickname").getAsString())).setup().get();
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        // One follower, so the expected title is the follower label followed by " 1".
        String followers = app.getString(R.string.follow_count) + " 1";
        await(() -> followers.equals(tab(tabs, 0)));
        assertEquals(followers, tab(tabs, 0));
        assertEquals(app.getString(R.string.following_count) + " 1", tab(tabs, 1));

        // The tag "f0" names the first tab's page fragment, the follower list; "f1" is the
        // following list.
        RecyclerView list = activity.getSupportFragmentManager().findFragmentByTag("f0").requireView().findViewById(R.id.list);
        await(() -> list.findViewHolderForAdapterPosition(0) != null);
        com.evnovia.AppWalk.save(activity.getWindow().getDecorView(), "J12-follow-lists");
        // The user's own page is opened alongside the lists to check that it too picks up the
        // follow made below.
        UserPostActivity myPage = Robolectric.buildActivity(UserPostActivity.class,
                UserPostActivity.Companion.createIntent(app, new Gson().fromJson(me, SimpleUser.class))).setup().get();
        RecyclerView myList = myPage.findViewById(R.id.recyclerView);
        // The header shows 1 following, the "j12-star" user, before the follow-back.
        await(() -> "1".equals(followingCount(myList)));
        // The one follower, the fan, is the row at position 0.
        UserItemBinding row = ((FollowUserAdapter.UserViewHolder) list.findViewHolderForAdapterPosition(0)).getBinding();
        assertEquals(fan.get("nickname").getAsString(), row.emailView.getText().toString());
        // The badge view is the follow button, and a click follows the fan back.
        row.badgeView.performClick();
        String followings = app.getString(R.string.following_count) + " 2";
        await(() -> followings.equals(tab(tabs, 1)));
        // The server must record that the device user now follows the fan.
        assertTrue(ServerUsers.isFollowing(server, me, fan));
        assertEquals(followings, tab(tabs, 1));
        await(() -> "2".equals(followingCount(myList))); // my own page's header follows too
        assertEquals("2", followingCount(myList));
    }

    /**
     * Reads the first TextView child of followingCount2 in the header at position 0; returns ""
     * until that holder exists, and the cast fails if position 0 is not a header.
     */
    private static String followingCount(RecyclerView list) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(0);
        return holder == null ? "" : String.valueOf(((TextView) ((UserAdapter.HeaderViewHolder) holder).getBinding().followingCount2.getChildAt(0)).getText());
    }

    /**
     * Waits for the tagged page fragment and then for its first row, and returns that row's
     * binding.
     */
    private static UserItemBinding row(FollowDetailActivity activity, String tag) throws InterruptedException {
        await(() -> activity.getSupportFragmentManager().findFragmentByTag(tag) != null);
        RecyclerView list = activity.getSupportFragmentManager().findFragmentByTag(tag).requireView().findViewById(R.id.list);
        await(() -> list.findViewHolderForAdapterPosition(0) != null);
        return ((FollowUserAdapter.UserViewHolder) list.findViewHolderForAdapterPosition(0)).getBinding();
    }

    // The follow button is left out for my own row and, on my own page, for the people I already follow.
    @Test
    public void noFollowButtonForMeOrForThoseIFollow() throws Exception {
        JsonObject me = ServerUsers.deviceUser();
        JsonObject other = ServerUsers.signUp(server, "j12-other");
        // The device user follows the other user, so the other user's follower list has the device
        // user as its only row.
        ServerUsers.follow(server, me, other);
        FollowDetailActivity page = Robolectric.buildActivity(FollowDetailActivity.class, FollowDetailActivity
                .createIntent(app, other.get("id").getAsString(), other.get("nickname").getAsString())).setup().get();
        assertEquals(me.get("nickname").getAsString(), row(page, "f0").emailView.getText().toString());
        // The device user's own row in the list has no follow button.
        assertEquals(android.view.View.GONE, row(page, "f0").badgeView.getVisibility());

        FollowDetailActivity mine = Robolectric.buildActivity(FollowDetailActivity.class, FollowDetailActivity
                .createIntent(app, me.get("id").getAsString(), me.get("nickname").getAsString())).setup().get();
        TabLayout tabs = mine.findViewById(R.id.tabLayout);
        await(() -> tabs.getTabCount() == 2);
        // Selecting the second tab makes the "f1" page fragment, which row waits for.
        tabs.getTabAt(1).select();
        assertEquals(other.get("nickname").getAsString(), row(mine, "f1").emailView.getText().toString());
        // A person the device user already follows gets no follow button on the device user's own
        // list.
        assertEquals(android.view.View.GONE, row(mine, "f1").badgeView.getVisibility());
    }
}
