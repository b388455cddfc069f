/*
 * Two tests on the older detail screen, using an API client signed in as the device user. The
 * first creates a post with a 16-byte image part, opens it through a URL deep link, deletes it
 * through the toolbar menu and the confirm dialog, and expects the server to answer 404 for it
 * afterwards. The second loads post "dc3", checks its author name and like count, toggles the like
 * and checks both the server and the shown count, then follows the author name and the comment
 * button. Waits use ServerTest.await because the screen loads from the server.
 */
package com.evnovia.tour.feature.detail

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Looper.getMainLooper
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import app.comment.CommentsActivity
import com.evnovia.AppWalk
import com.evnovia.R
import com.evnovia.ServerTest
import com.evnovia.o.ActivityDetailBinding
import com.evnovia.tour.feature.postdetail.signedInApi
import com.evnovia.tour.feature.userpost.UserPostActivity
import com.evnovia.tour.model.SimpleUser
import kotlinx.coroutines.runBlocking
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import retrofit2.HttpException

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DetailActivityTest : ServerTest() {

    // J08 (older detail screen): a deep link to my post loads it; its menu deletes it on the server and closes
    @Test
    fun deepLinkToOwnPostDeletesIt() {
        val api = signedInApi()
        // The image part holds 16 zero bytes under the name p.png.
        val image = MultipartBody.Part.createFormData("image", "p.png", ByteArray(16).toRequestBody())
        val id = runBlocking { api.createPost(image, 8, 8, "").post.id }
        val link = Intent(ApplicationProvider.getApplicationContext(), DetailActivity::class.java)
            .setData(Uri.parse(server.baseUrl() + "/v1/posts/" + id))
        val activity = Robolectric.buildActivity(DetailActivity::class.java, link).setup().get()
        val menu = (activity.binding as ActivityDetailBinding).toolbar.menu
        // Waiting for the report action to be absent lets the menu reach its state for the user's
        // own post before delete is chosen.
        ServerTest.await { menu.findItem(R.id.action_report) == null }

        // performIdentifierAction runs the delete item as a menu tap would, and that tap shows the
        // confirm dialog.
        menu.performIdentifierAction(R.id.action_delete, 0)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The screen closes only after the delete has run.
        ServerTest.await { activity.isFinishing }
        // If getPost succeeds, the exception is null and the cast fails the test; any failure
        // other than an HttpException fails the cast as well.
        val gone = runCatching { runBlocking { api.getPost(id) } }.exceptionOrNull() as HttpException
        assertEquals(404, gone.code())
    }

    // J08 (older detail screen): another's post shows its author and counts; the heart likes it, the author opens their posts, the count opens comments
    @Test
    fun showsPostLikesAndOpensAuthorAndComments() {
        val api = signedInApi()
        val post = runBlocking { api.getPost("dc3").post }
        val activity = Robolectric.buildActivity(DetailActivity::class.java,
            DetailActivity.Companion.createIntent(ApplicationProvider.getApplicationContext(), post)).setup().get()
        val binding = activity.binding as ActivityDetailBinding
        // The author name is set once the post has loaded, so the count below is read only after
        // that.
        ServerTest.await { binding.authorName.text == post.user.name }
        assertEquals("${post.likeCount}", binding.likeCount.text)
        AppWalk.save(activity.window.decorView, "J08-older-detail")

        binding.likeButton.performClick()
        // The like is a toggle, so the server's isLiked flipping shows the click reached it.
        ServerTest.await { runBlocking { api.getPost(post.id).post.isLiked } != post.isLiked }
        // The count moves one step against the old state: a post with 5 likes not liked by the
        // user shows 6; if it was liked, it shows 4.
        assertEquals("${post.likeCount + if (post.isLiked) -1 else 1}", binding.likeCount.text)

        binding.authorName.performClick()
        // nextStartedActivity takes the author page's intent off the queue.
        val author = shadowOf(activity).nextStartedActivity
        assertEquals(UserPostActivity::class.java.name, author.component!!.className)
        // The author's page gets the post's user as a parcelable "user" extra with the same id.
        assertEquals(post.user.id, author.getParcelableExtra<SimpleUser>("user")!!.id)
        binding.commentButton.performClick()
        shadowOf(getMainLooper()).idle()
        // Comments open in a fragment with this tag inside the detail screen, not as a new
        // activity.
        assertTrue(activity.supportFragmentManager.findFragmentByTag("CommentsBottomDialogFragment") is CommentsActivity)
    }
}
