package com.evnovia.tour.feature.followdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import app.binding.UserItemBinding;

import com.evnovia.R;
import com.evnovia.ServerTest;
import com.evnovia.tour.feature.userpost.ServerUsers;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import profile.FollowUserAdapter;

@RunWith(RobolectricTestRunner.class)
public class FollowDetailActivityTest extends ServerTest {
    private final Context app = ApplicationProvider.getApplicationContext();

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
        String followers = app.getString(R.string.follow_count) + " 1";
        ServerUsers.await(() -> followers.equals(tab(tabs, 0)));
        assertEquals(followers, tab(tabs, 0));
        assertEquals(app.getString(R.string.following_count) + " 1", tab(tabs, 1));

        RecyclerView list = activity.getSupportFragmentManager().findFragmentByTag("f0").requireView().findViewById(R.id.list);
        ServerUsers.await(() -> list.findViewHolderForAdapterPosition(0) != null);
        UserItemBinding row = ((FollowUserAdapter.UserViewHolder) list.findViewHolderForAdapterPosition(0)).getBinding();
        assertEquals(fan.get("nickname").getAsString(), row.emailView.getText().toString());
        row.badgeView.performClick();
        String followings = app.getString(R.string.following_count) + " 2";
        ServerUsers.await(() -> followings.equals(tab(tabs, 1)));
        assertTrue(ServerUsers.isFollowing(server, me, fan));
        assertEquals(followings, tab(tabs, 1));
    }
}
