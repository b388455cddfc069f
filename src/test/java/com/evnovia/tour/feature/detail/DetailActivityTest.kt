package com.evnovia.tour.feature.detail

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import com.evnovia.R
import com.evnovia.ServerTest
import com.evnovia.o.ActivityDetailBinding
import com.evnovia.tour.feature.postdetail.signedInApi
import kotlinx.coroutines.runBlocking
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import retrofit2.HttpException

@RunWith(RobolectricTestRunner::class)
class DetailActivityTest : ServerTest() {

    // J08 (older detail screen): a deep link to my post loads it; its menu deletes it on the server and closes
    @Test
    fun deepLinkToOwnPostDeletesIt() {
        val api = signedInApi()
        val image = MultipartBody.Part.createFormData("image", "p.png", ByteArray(16).toRequestBody())
        val id = runBlocking { api.createPost(image, 8, 8, "").post.id }
        val link = Intent(ApplicationProvider.getApplicationContext(), DetailActivity::class.java)
            .setData(Uri.parse(server.baseUrl() + "/v1/posts/" + id))
        val activity = Robolectric.buildActivity(DetailActivity::class.java, link).setup().get()
        val menu = (activity.binding as ActivityDetailBinding).toolbar.menu
        ServerTest.await { menu.findItem(R.id.action_report) == null }

        menu.performIdentifierAction(R.id.action_delete, 0)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ServerTest.await { activity.isFinishing }
        val gone = runCatching { runBlocking { api.getPost(id) } }.exceptionOrNull() as HttpException
        assertEquals(404, gone.code())
    }
}
