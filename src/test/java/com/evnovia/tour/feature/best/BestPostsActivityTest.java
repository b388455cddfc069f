/*
 * Seeds two posts by one author and gives one of them two likes, then opens the old main feed and
 * checks that an author row starts the user page and the header cell starts the best-posts screen.
 * The best-posts screen, built from the header's intent, must show the liked post first, label the
 * current month as yyyy.MM, and after the previous-month button hold only one child. The @After
 * method puts Joda time back on the system clock, so an offset set here does not carry into later
 * tests.
 */
package com.evnovia.tour.feature.best;

import static app.social.SocialMainFragmentTest.appUserKey;
import static app.social.SocialMainFragmentTest.call;
import static app.social.SocialMainFragmentTest.createPost;
import static app.social.SocialMainFragmentTest.user;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import app.posts.PostAdapter;
import com.evnovia.AppWalk;
import com.evnovia.R;
import com.evnovia.ServerTest;
import com.evnovia.tour.feature.main.MainActivity;
import com.evnovia.tour.feature.userpost.UserPostActivity;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import org.joda.time.DateTime;
import org.joda.time.DateTimeUtils;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BestPostsActivityTest extends ServerTest {

    /**
     * Clears any millisecond offset set for the first of a month.
     */
    @After
    public void systemClock() {
        DateTimeUtils.setCurrentMillisSystem();
    }

    // J07 Best posts: the old feed's header opens this month's best posts, most liked first; the way back a month
    @Test
    public void headerOpensTheMonthsMostLikedPostsAndThePreviousMonth() throws Exception {
        // The screen starts at the month of yesterday: on the 1st the clock moves on a day, so today's posts are in it
        if (DateTime.now().getDayOfMonth() == 1) {
            // 24 × 60 × 60 × 1000 = 86,400,000 milliseconds, one day ahead, so DateTime.now() and
            // the screen's start month agree.
            DateTimeUtils.setCurrentMillisOffset(24 * 60 * 60 * 1000L);
        }
        JsonObject authorUser = user("best-author");
        String author = authorUser.get("user_key").getAsString();
        String liked = createPost(author);
        createPost(author);
        // Two likes, from the app's own user and from a second user, go to one post; the other
        // post has none, which fixes their order.
        for (String key : new String[] {appUserKey(), user("best-fan").get("user_key").getAsString()}) {
            call("POST", "/v1/likes/", key, "{\"post_id\":\"" + liked + "\"}");
        }

        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                MainActivity.Companion.createIntent(ApplicationProvider.getApplicationContext())).setup().get();
        RecyclerView feed = main.findViewById(R.id.rv);
        // Child 0 is the header, so more than one child means at least one post cell has been
        // bound.
        await(() -> feed.getAdapter() != null && feed.getChildCount() > 1);
        AppWalk.save(main.getWindow().getDecorView(), "feed-tour-main");
        // J06 in the old feed: a cell's author row opens the author's page
        ArrayList<View> name = new ArrayList<>();
        // findViewsWithText collects views whose text contains the nickname, ignoring case; the
        // parent of the first match is the clickable author row.
        feed.getChildAt(1).findViewsWithText(name, authorUser.get("nickname").getAsString(), View.FIND_VIEWS_WITH_TEXT);
        ((View) name.get(0).getParent()).performClick();
        // getNextStartedActivity takes this intent off the queue, so the next call returns the
        // header's intent.
        assertEquals(UserPostActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        feed.getChildAt(0).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(BestPostsActivity.class.getName(), intent.getComponent().getClassName());

        // The best-posts screen is built from the header's intent, so any extras the header sets
        // reach it.
        BestPostsActivity best = Robolectric.buildActivity(BestPostsActivity.class, intent).setup().get();
        RecyclerView list = best.findViewById(R.id.rv);
        await(() -> list.getChildCount() > 1);
        // The first child is again a header, so child 1 is the top post.
        RecyclerView.ViewHolder top = list.getChildViewHolder(list.getChildAt(1));
        assertEquals(liked, ((PostAdapter) top.getBindingAdapter()).peek(top.getBindingAdapterPosition()).getId());
        TextView month = best.findViewById(R.id.monthText);
        // DateTime.now() includes any offset set above, so it names the same month the screen
        // starts on.
        assertEquals(DateTime.now().toString("yyyy.MM"), month.getText().toString());
        AppWalk.save(best.getWindow().getDecorView(), "feed-best-posts");

        best.findViewById(R.id.prevButton).performClick();
        // One child after the move means the header alone: the seeded posts all fall in the
        // current month.
        await(() -> list.getChildCount() == 1);
        assertEquals(DateTime.now().minusMonths(1).toString("yyyy.MM"), month.getText().toString());
    }
}
