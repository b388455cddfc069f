/*
 * Seeds the stub server through raw HTTP calls and then checks what the main screen's feed tab
 * shows: a followed author with 62 posts, a pull to refresh that brings a new post to the top, a
 * like from the list, another user's like and comment, and taps that open a post and its author.
 * The helpers find the feed page's RecyclerView through the fragment managers, the first post
 * cell's data binding among the attached children, and the Post the adapter holds for that cell.
 * call, user and createPost all go through send, which builds URLs from the server field inherited
 * from ServerTest, so they need that class's @BeforeClass to have run. Every UI step waits with
 * await, since requests and rendering run off the main thread.
 */
package app.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import app.binding.PostItemBinding;
import app.posts.PostAdapter;
import com.evnovia.AppWalk;
import com.evnovia.R;
import com.evnovia.ServerTest;
import com.evnovia.feature.main.MainHomeActivity;
import com.evnovia.tour.feature.postdetail.PostDetailActivity;
import com.evnovia.tour.feature.userpost.ServerUsers;
import com.evnovia.tour.feature.userpost.UserPostActivity;
import com.evnovia.tour.model.Post;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SocialMainFragmentTest extends ServerTest {

    // J06 Feed: the feed tab pages the followed author's posts, refreshes, likes from the list, opens a post and its author
    @Test
    public void feedTabPagesLikesRefreshesAndOpensPostsAndAuthors() throws Exception {
        String me = appUserKey();
        JsonObject authorUser = user("feed-author");
        String author = authorUser.get("user_key").getAsString();
        // 62 is more than the 60 posts of a first page, so the list has to load a second page to
        // show them all.
        for (int i = 0; i < 62; i++) createPost(author);
        // The follow is sent with the app user's key, so the author's posts are expected in that
        // user's feed.
        call("POST", "/v1/follow/", me, "{\"user_id\":\"" + authorUser.get("id").getAsString() + "\"}");

        MainHomeActivity home = Robolectric.buildActivity(MainHomeActivity.class).setup().get();
        ((BottomNavigationView) home.findViewById(R.id.navigation)).setSelectedItemId(R.id.home_feed);
        await(() -> home.findViewById(R.id.viewPager) != null);
        ViewPager2 pager = home.findViewById(R.id.viewPager);
        // Position 1 of the pager holds the feed list that page(home, 1) looks up; false skips the
        // scroll animation.
        pager.setCurrentItem(1, false);
        // The first page gives 61 items (60 posts and the promo slot), which is the first count
        // above 60 this waits for.
        await(() -> page(home, 1) != null && page(home, 1).getAdapter() != null
                && page(home, 1).getAdapter().getItemCount() > 60);
        RecyclerView list = page(home, 1);
        // The first page holds 60 posts (and the promo slot); scrolling to its end loads the rest
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        // The count has to reach 64, so the second request must bring in the remaining 2 posts.
        await(() -> list.getAdapter().getItemCount() == 1 + 62 + 1);

        // A new post shows at the top after a pull to refresh
        String newest = createPost(author);
        // SwipeRefreshLayout has no getter for its listener, so the private field is read by
        // reflection and called as a pull gesture would; a renamed field makes getDeclaredField
        // throw.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(list.getParent())).onRefresh();
        // Scrolling to the top makes the newest post's cell one of the attached children that
        // firstPost searches.
        list.scrollToPosition(0);
        // firstPost is checked first because post dereferences its result.
        await(() -> firstPost(list) != null && newest.equals(post(list).getId()));

        PostItemBinding cell = firstPost(list);
        cell.likeContainer.performClick();
        await(() -> post(list).isLiked());
        assertEquals("1", count(firstPost(list).likeContainer));
        // Checks the like on the server with the app user's key, apart from what the cell shows.
        assertTrue(call("GET", "/v1/posts/" + newest + "/", me, null).getAsJsonObject("post").get("is_liked").getAsBoolean());

        // Another user's like and comment show after a refresh, though the post was liked here
        String fan = user("feed-fan").get("user_key").getAsString();
        call("POST", "/v1/likes/", fan, "{\"post_id\":\"" + newest + "\"}");
        call("POST", "/v1/comments/", fan, "{\"post_id\":\"" + newest + "\",\"message\":\"hi\"}");
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(list.getParent())).onRefresh();
        // 2 counts this user's like and the fan's; waiting on the model's count before reading the
        // texts ensures the cell has been rebound.
        await(() -> firstPost(list) != null && post(list) != null && post(list).getLikeCount() == 2);
        assertEquals("2", count(firstPost(list).likeContainer));
        assertEquals("1", count(firstPost(list).commentContainer));
        AppWalk.save(home.getWindow().getDecorView(), "feed-home");

        firstPost(list).postImage.performClick();
        // getNextStartedActivity removes the intent it returns, so the next call sees only the
        // intent started by the follow tap.
        Intent detail = shadowOf(home).getNextStartedActivity();
        assertEquals(PostDetailActivity.class.getName(), detail.getComponent().getClassName());
        firstPost(list).followContainer.performClick();
        Intent user = shadowOf(home).getNextStartedActivity();
        assertEquals(UserPostActivity.class.getName(), user.getComponent().getClassName());
    }

    // The count a cell's like or comment button shows
    static String count(android.view.ViewGroup button) {
        // The count is taken to be the button's last child, and that child must be a TextView or
        // the cast throws.
        android.view.View text = button.getChildAt(button.getChildCount() - 1);
        return ((android.widget.TextView) text).getText().toString();
    }

    // The list of the feed tab's page (FragmentStateAdapter tags its pages "f" + position)
    static RecyclerView page(MainHomeActivity home, int position) {
        // The feed host fragment sits in R.id.container and the pager's pages live in its child
        // fragment manager.
        androidx.fragment.app.Fragment page = home.getSupportFragmentManager().findFragmentById(R.id.container)
                .getChildFragmentManager().findFragmentByTag("f" + position);
        // Null while the page fragment or its view does not exist yet, which await treats as not
        // yet.
        return page == null || page.getView() == null ? null : page.getView().findViewById(R.id.recyclerView);
    }

    static PostItemBinding firstPost(RecyclerView list) {
        // Children are checked in layout order, and cells of other bindings such as the promo slot
        // are skipped; the result is null when no post cell is attached.
        for (int i = 0; i < list.getChildCount(); i++) {
            Object binding = DataBindingUtil.getBinding(list.getChildAt(i));
            if (binding instanceof PostItemBinding) return (PostItemBinding) binding;
        }
        return null;
    }

    // The post the first post cell shows
    static Post post(RecyclerView list) {
        RecyclerView.ViewHolder holder = list.getChildViewHolder(firstPost(list).getRoot());
        // The binding adapter and the position within it are used, so the lookup holds even if the
        // list's adapter combines PostAdapter with others.
        return ((PostAdapter) holder.getBindingAdapter()).peek(holder.getBindingAdapterPosition());
    }

    /** The user-key of the user the app signed in with when it started. */
    public static String appUserKey() throws InterruptedException {
        return ServerUsers.deviceUser().get("user_key").getAsString();
    }

    /** Signs a user in on the server by device id: its id and user_key. */
    public static JsonObject user(String deviceId) throws Exception {
        // deviceId goes into the JSON unescaped, so it must hold no quote or backslash; no user
        // key is sent.
        return call("POST", "/v1/users/", null, "{\"device_id\":\"" + deviceId + "\"}").getAsJsonObject("user");
    }

    /** Posts one image as the user with this key; returns the post's id. */
    public static String createPost(String key) throws Exception {
        // The path is resolved against the working directory the tests run in.
        byte[] png = Files.readAllBytes(Paths.get("stubs/server/files/red.png"));
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        // Every part starts with the boundary xx that the Content-Type header below names; width
        // and height are sent as 8 before the PNG bytes.
        String b = "--xx\r\nContent-Disposition: form-data; name=";
        body.write((b + "\"width\"\r\n\r\n8\r\n" + b + "\"height\"\r\n\r\n8\r\n" + b
                + "\"image\"; filename=\"p.png\"\r\nContent-Type: image/png\r\n\r\n").getBytes(StandardCharsets.UTF_8));
        body.write(png);
        // The closing boundary ends with two dashes, which marks the last part.
        body.write("\r\n--xx--\r\n".getBytes(StandardCharsets.UTF_8));
        return send("POST", "/v1/posts/", key, "multipart/form-data; boundary=xx", body.toByteArray())
                .getAsJsonObject("post").get("id").getAsString();
    }

    public static JsonObject call(String method, String path, String key, String json) throws Exception {
        // A null json sends no body and no Content-Type.
        return send(method, path, key, "application/json", json == null ? null : json.getBytes(StandardCharsets.UTF_8));
    }

    private static JsonObject send(String method, String path, String key, String type, byte[] body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setRequestMethod(method);
        // A null key sends no user-key header at all.
        if (key != null) c.setRequestProperty("user-key", key);
        if (body != null) {
            // setDoOutput has to come before getOutputStream, which otherwise throws.
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", type);
            try (OutputStream out = c.getOutputStream()) {
                out.write(body);
            }
        }
        // getInputStream throws an IOException for an error status, so a failed call fails the
        // test; a success body must be a JSON object or getAsJsonObject throws.
        try (InputStream in = c.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }
}
