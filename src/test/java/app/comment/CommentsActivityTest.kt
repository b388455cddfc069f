/*
 * Robolectric tests against the test server that drive the comments sheet of a post's detail
 * screen. They open the sheet from PostDetailActivity, read the rows shown in the sheet's list and
 * the comments held by the API, and wait with ServerTest.await until the two agree. One test
 * writes and then deletes the signed-in user's own comment while following the count on the detail
 * screen. The other posts as a second user and reports that comment.
 */
package app.comment

import android.content.DialogInterface
import android.os.Looper.getMainLooper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.test.core.app.ApplicationProvider
import app.binding.CommentItemBinding
import app.binding.CommentsBinding
import app.binding.PostDetailBinding
import com.evnovia.AppWalk
import com.evnovia.R
import com.evnovia.ServerTest
import com.evnovia.tour.feature.postdetail.PostDetailActivity
import com.evnovia.tour.feature.postdetail.reportedIds
import com.evnovia.tour.feature.postdetail.signedInApi
import com.evnovia.tour.model.request.DeviceIdRequest
import com.evnovia.tour.model.request.WriteCommentRequest
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CommentsActivityTest : ServerTest() {
    private val api by lazy { signedInApi() }
    private lateinit var detail: PostDetailBinding
    private lateinit var sheet: CommentsBinding

    /** Opens the post's detail screen and, from it, its comments sheet. */
    private fun openComments(postId: String) {
        // Fetched from the server, so the intent carries the post as the server holds it after the
        // test's setup.
        val post = runBlocking { api.getPost(postId).post }
        val activity = Robolectric.buildActivity(PostDetailActivity::class.java,
            PostDetailActivity.createIntent(ApplicationProvider.getApplicationContext(), post)).setup().get()
        detail = activity.binding as PostDetailBinding
        detail.shareButton.performClick()
        // Runs the queued main-thread work, so the sheet's fragment has been added and has a view
        // before it is looked up by tag.
        shadowOf(getMainLooper()).idle()
        sheet = DataBindingUtil.getBinding(activity.supportFragmentManager.findFragmentByTag("CommentsBottomDialogFragment")!!.requireView())!!
    }

    private fun serverComments(postId: String) = runBlocking { api.getComments(postId, null, 20).comments.map { it.message } }

    /**
     * Reads the rows the list currently has as children, in display order.
     */
    private fun shownComments() = (0 until sheet.commentList.childCount).map {
        DataBindingUtil.getBinding<CommentItemBinding>(sheet.commentList.getChildAt(it))!!.contentText.text.toString()
    }

    /** Opens the row's menu, picks [item] (the other must be absent) and confirms. */
    private fun pick(row: Int, item: Int, absent: Int) {
        sheet.commentList.measure(0, 0)
        // A tap on the row's avatarImage opens that row's popup menu.
        DataBindingUtil.getBinding<CommentItemBinding>(sheet.commentList.getChildAt(row))!!.avatarImage.performClick()
        val menu = ShadowPopupMenu.getLatestPopupMenu().menu
        // Checks the option that must not be offered, such as report on the user's own comment.
        assertNull(menu.findItem(absent))
        menu.performIdentifierAction(item, 0)
        shadowOf(getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    // J09: list a post's comments, write one (shown at the top of a full list), delete it; the detail screen's count follows
    @Test
    fun writeAndDeleteOwnCommentWhileTheDetailCountFollows() {
        val older = listOf("first", "more", "most")
        runBlocking { older.forEach { api.postComment(WriteCommentRequest("dc4", it)) } }
        openComments("dc4")
        // The first child of shareButton holds the comment count shown on the detail screen.
        val detailCount = detail.shareButton.getChildAt(0) as TextView
        // Seeing "first" at the top shows that the sheet lists the seeded comments oldest first.
        ServerTest.await { shownComments().firstOrNull() == "first" }

        sheet.inputField.setText("  new ")
        sheet.inputBar.getChildAt(1).performClick()
        // The server stores the trimmed text after the older comments, while the sheet shows it at
        // the top of the list.
        ServerTest.await { serverComments("dc4") == older + "new" && shownComments().firstOrNull() == "new" }
        AppWalk.save(sheet.root.rootView, "J09-comments")
        assertEquals("4", detailCount.text)
        assertEquals("", sheet.inputField.text.toString())

        // Row 0 is the new comment; as the user's own, it offers delete and no report.
        pick(0, R.id.delete, R.id.report)
        ServerTest.await { serverComments("dc4") == older && detailCount.text == "3" }
    }

    // J09: another user's comment offers report, not delete, and the report reaches the server
    @Test
    fun reportsAnotherUsersComment() {
        // A second user, so the comment posted below does not belong to the signed-in user.
        val key = runBlocking { api.createUser(DeviceIdRequest("comment-writer")).user.userKey }
        val body = """{"post_id":"dc5","message":"hello"}""".toRequestBody()
        // Posted over raw HTTP with that user's key, because the signed-in client would post as
        // its own user.
        OkHttpClient().newCall(Request.Builder().url(server.baseUrl() + "/v1/comments/").header("user-key", key!!)
            .header("Content-Type", "application/json").post(body).build()).execute().close()
        openComments("dc5")
        ServerTest.await { shownComments() == listOf("hello") }
        pick(0, R.id.report, R.id.delete)
        // The comment's id, read back from the server, is the one the report must carry.
        val id = runBlocking { api.getComments("dc5", null, 20).comments[0].id }
        ServerTest.await { reportedIds(server).contains(id) }
    }
}
