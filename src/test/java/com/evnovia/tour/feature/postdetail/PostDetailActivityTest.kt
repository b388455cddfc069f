/*
 * Exercises the post detail screen against the test server. Two top-level helpers, also used by
 * other tests, build the app's real API client and read back the server's report store. Each of
 * the three tests opens the activity with a Post fetched through the API and acts on views, menu
 * items or dialogs. Each then polls until the server, queried again through the API, and the views
 * agree. Started activities are inspected through Robolectric's shadow rather than run, and
 * confirmations go through each dialog's positive button.
 */
package com.evnovia.tour.feature.postdetail

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper.getMainLooper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.test.core.app.ApplicationProvider
import app.binding.PostDetailBinding
import app.comment.CommentsActivity
import app.network.ApiService
import com.evnovia.AppWalk
import com.evnovia.EvnoViaApplication
import com.evnovia.R
import com.evnovia.ServerTest
import com.evnovia.tour.feature.likedetail.LikeDetailActivity
import com.evnovia.tour.model.Post
import kotlinx.coroutines.runBlocking
import module.ApplicationModule
import module.NetworkUtilModule_ProvideNetworkUtilFactory
import module.DeviceUtilModule_ProvideDeviceUtilFactory
import module.NetworkModule_ApiServiceFactory
import module.RetainedModule
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import retrofit2.HttpException
import java.time.Duration

/** The API as the DI builds it, with the key of the device user the Application signs in on start. */
fun signedInApi(): ApiService {
    val app = ApplicationProvider.getApplicationContext<EvnoViaApplication>()
    // The wait makes sure the preference holds the startup user's key, which the client attaches
    // to its requests.
    ServerTest.await { app.accountPreference.getUser() != null }
    val retained = RetainedModule()
    // The generated Dagger factory methods are called directly with fresh modules. This yields the
    // ApiService the app's graph would build, without creating a component.
    val networkUtil = NetworkUtilModule_ProvideNetworkUtilFactory.provideNetworkUtil(retained, DeviceUtilModule_ProvideDeviceUtilFactory.provideDeviceUtil(retained, app))
    return NetworkModule_ApiServiceFactory.apiService(ApplicationModule(), app.accountPreference, networkUtil)
}

/** Ids of everything reported so far: the server has no endpoint to read reports back. */
fun reportedIds(server: Any): List<String> {
    // This reads a declared field by reflection from whatever class holds it. The names "store",
    // "reports" and "targetId" must match the server's own fields, or getDeclaredField throws.
    fun Any.field(name: String): Any = javaClass.getDeclaredField(name).apply { isAccessible = true }.get(this)
    val store = server.field("store")
    // The store is locked while the list is copied, so a report being added on the server thread
    // cannot change it mid-read. The map returns a separate list of ids.
    return synchronized(store) { (store.field("reports") as List<*>).map { it!!.field("targetId") as String } }
}

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PostDetailActivityTest : ServerTest() {
    private val app = ApplicationProvider.getApplicationContext<EvnoViaApplication>()

    private fun open(post: Post): PostDetailActivity =
        Robolectric.buildActivity(PostDetailActivity::class.java, PostDetailActivity.createIntent(app, post)).setup().get()

    /**
     * Clicking the positive button is how each yes/no question in these tests is answered.
     */
    private fun confirm(dialog: AlertDialog) = dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

    // J08: another's post: like by double tap and by the heart, follow, unfollow after confirming, open likers and comments
    @Test
    fun likeFollowAndOpenLikersAndComments() {
        val api = signedInApi()
        val me = app.accountPreference.getUser()!!.id
        val post = runBlocking { api.getPost("dc2").post }
        val activity = open(post)
        val binding = activity.binding as PostDetailBinding
        // The like count is found by position in the action bar: child 1 of the share button's
        // parent, with the heart at child 0.
        val bar = binding.shareButton.parent as ViewGroup
        val likes = bar.getChildAt(1) as TextView
        // The screenshot waits until the follow state has loaded into the button text and the post
        // image has a drawable.
        ServerTest.await { binding.followButton.text.isNotEmpty() && binding.postImage.drawable != null }
        AppWalk.save(activity.window.decorView, "J08-post-detail")

        // Four synthetic events at one point share a single downTime: down at 0 ms, up at 50, down
        // at 150 and up at 200. Together they form a double tap on the content.
        val t = SystemClock.uptimeMillis()
        for ((at, action) in listOf(0L to MotionEvent.ACTION_DOWN, 50L to MotionEvent.ACTION_UP, 150L to MotionEvent.ACTION_DOWN, 200L to MotionEvent.ACTION_UP)) {
            binding.contentContainer.dispatchTouchEvent(MotionEvent.obtain(t, t + at, action, 10f, 10f, 0))
        }
        // Each poll fetches the post again, so the wait ends only when the server records the
        // like. The shown count must then be one above the fetched count, for example 4 becomes
        // "5".
        ServerTest.await { runBlocking { api.getPost(post.id).post.isLiked } }
        assertEquals("${post.likeCount + 1}", likes.text)
        // The heart toggles the like back off, which must restore the original count.
        bar.getChildAt(0).performClick()
        ServerTest.await { runBlocking { !api.getPost(post.id).post.isLiked } }
        assertEquals("${post.likeCount}", likes.text)

        // Only the first 20 followings are checked for the author.
        val following = { runBlocking { api.getFollowings(me, null, 20).users.any { it.id == post.user.id } } }
        binding.followButton.performClick()
        ServerTest.await { following() && binding.followButton.text == activity.getString(R.string.unfollow) }
        // Running the main looper one second ahead lets delayed work from the follow finish. The
        // second tap must then open the unfollow question rather than act at once.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1))
        binding.followButton.performClick()
        shadowOf(getMainLooper()).idle()
        // The question is a DialogFragment found by its tag, and the unfollow reaches the server
        // only after confirming it.
        val ask = activity.supportFragmentManager.findFragmentByTag("UnfollowAlertDialogFragment") as DialogFragment
        confirm(ask.dialog as AlertDialog)
        ServerTest.await { !following() && binding.followButton.text == activity.getString(R.string.follow) }

        likes.performClick()
        val likers = shadowOf(activity).nextStartedActivity
        assertEquals(LikeDetailActivity::class.java.name, likers.component!!.className)
        // The likers screen receives the post id as the "postId" string extra.
        assertEquals(post.id, likers.getStringExtra("postId"))
        binding.shareButton.performClick()
        shadowOf(getMainLooper()).idle()
        // Comments open as a bottom dialog fragment on this activity, found by tag, rather than as
        // a started activity.
        assertTrue(activity.supportFragmentManager.findFragmentByTag("CommentsBottomDialogFragment") is CommentsActivity)
    }

    // J08: the menu follows the author: own post → delete (gone on the server, screen closes); another's → share, report
    @Test
    fun menuDeletesOwnPostAndSharesAndReportsAnothers() {
        val api = signedInApi()
        // A new post owned by me is created so that the delete path never removes a seeded post.
        val image = MultipartBody.Part.createFormData("image", "p.png", ByteArray(16).toRequestBody())
        val own = open(runBlocking { api.createPost(image, 8, 8, "").post })
        val ownMenu = (own.binding as PostDetailBinding).toolbar.menu
        // My own post's menu has no report item, and another user's post has no delete item.
        assertNull(ownMenu.findItem(R.id.report))
        ownMenu.performIdentifierAction(R.id.delete, 0)
        confirm(ShadowDialog.getLatestDialog() as AlertDialog)
        ServerTest.await { own.isFinishing }
        // The deleted post's id is read back from the intent's "post" extra. Fetching it must fail
        // with HTTP 404, which Retrofit raises as HttpException.
        val gone = runCatching { runBlocking { api.getPost(own.intent.getParcelableExtra<Post>("post")!!.id) } }
        assertEquals(404, (gone.exceptionOrNull() as HttpException).code())

        val post = runBlocking { api.getPost("dc3").post }
        val other = open(post)
        val menu = (other.binding as PostDetailBinding).toolbar.menu
        assertNull(menu.findItem(R.id.delete))
        menu.performIdentifierAction(R.id.share, 0)
        // Share starts a chooser. The real share intent is in its EXTRA_INTENT, and that intent's
        // text must end with the post's share URL.
        val chooser = shadowOf(other).nextStartedActivity
        val shared = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(shared.endsWith(post.shareUrl!!))
        menu.performIdentifierAction(R.id.report, 0)
        confirm(ShadowDialog.getLatestDialog() as AlertDialog)
        // The report must show up both in the server's report store and as the success toast.
        ServerTest.await { reportedIds(server).contains(post.id) }
        ServerTest.await { ShadowToast.getTextOfLatestToast() == app.getString(R.string.report_success) }
    }

    // J08: a rotation while the unfollow question is open closes it, as its answers are lost; asked again, yes unfollows
    @Test
    fun unfollowQuestionClosesOnRotation() {
        val api = signedInApi()
        val me = app.accountPreference.getUser()!!.id
        val post = runBlocking { api.getPost("dc2").post }
        val following = { runBlocking { api.getFollowings(me, null, 20).users.any { it.id == post.user.id } } }
        // The controller is kept so that recreate can simulate a rotation. After recreate, get()
        // returns the new activity, which is why the follow button is reached through a lambda.
        val controller = Robolectric.buildActivity(PostDetailActivity::class.java, PostDetailActivity.createIntent(app, post)).setup()
        val followButton = { (controller.get().binding as PostDetailBinding).followButton }
        ServerTest.await { followButton().text.isNotEmpty() }
        followButton().performClick()
        ServerTest.await { following() && followButton().text == app.getString(R.string.unfollow) }
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1))
        followButton().performClick()
        shadowOf(getMainLooper()).idle()
        // The screen is recreated while the unfollow question is open. The new activity must hold
        // no fragment under that tag.
        controller.recreate()
        shadowOf(getMainLooper()).idle()
        assertNull(controller.get().supportFragmentManager.findFragmentByTag("UnfollowAlertDialogFragment"))

        // The new activity reloads the follow state. Waiting for "unfollow" makes sure the button
        // reflects it before the question is asked again.
        ServerTest.await { followButton().text == app.getString(R.string.unfollow) }
        followButton().performClick()
        shadowOf(getMainLooper()).idle()
        confirm((controller.get().supportFragmentManager.findFragmentByTag("UnfollowAlertDialogFragment") as DialogFragment).dialog as AlertDialog)
        ServerTest.await { !following() }
    }
}
