/*
 * Checks the likers screen against the test server. The signed-in device user likes a seeded post
 * through the API, and the screen is opened for that post. The test waits until the first row
 * shows that user, checks the list, then taps the row. Robolectric records the intent the activity
 * tries to start instead of running it, so the test reads the tap's target screen and extras from
 * that intent.
 */
package com.evnovia.tour.feature.likedetail

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.test.core.app.ApplicationProvider
import app.binding.LikeDetailBinding
import app.binding.UserItemBinding
import com.evnovia.AppWalk
import com.evnovia.EvnoViaApplication
import com.evnovia.ServerTest
import com.evnovia.tour.feature.postdetail.signedInApi
import com.evnovia.tour.feature.userpost.UserPostActivity
import com.evnovia.tour.model.SimpleUser
import com.evnovia.tour.model.request.PostIdRequest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LikeDetailActivityTest : ServerTest() {

    // J10: the users who liked a post are listed; a tap opens that user's page
    @Test
    fun listsTheLikersAndOpensOne() {
        val app = ApplicationProvider.getApplicationContext<EvnoViaApplication>()
        val api = signedInApi()
        // Liking first puts the current user among the likers, and the count check below expects
        // that user to be the only one.
        runBlocking { api.likePost(PostIdRequest("dc1")) }
        val me = app.accountPreference.getUser()!!
        val activity = Robolectric.buildActivity(LikeDetailActivity::class.java, LikeDetailActivity.createIntent(app, "dc1")).setup().get()
        val list = (activity.binding as LikeDetailBinding).list
        // This is a lambda rather than a value because the first row exists only once the list has
        // loaded. It yields null while the list has no children.
        val row = { list.getChildAt(0)?.let { DataBindingUtil.getBinding<UserItemBinding>(it) } }
        // The row's emailView shows the nickname, so a match means the server's like has reached
        // the list.
        ServerTest.await { row()?.emailView?.text == me.nickname }
        assertEquals(1, list.adapter!!.itemCount)
        assertEquals(View.GONE, row()!!.badgeView.visibility)
        AppWalk.save(activity.window.decorView, "J10-likers")

        row()!!.root.performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(UserPostActivity::class.java.name, opened.component!!.className)
        // The liker travels to the user page as a Parcelable SimpleUser under the "user" extra and
        // is compared by id.
        assertEquals(me.id, opened.getParcelableExtra<SimpleUser>("user")!!.id)
    }
}
