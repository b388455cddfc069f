/*
 * Wraps account-related ApiService calls in ApiCallHelper.call. It keeps the locally stored user,
 * push flag and Christian flag, along with Firebase Analytics user properties, matched to what the
 * server returns. loadCurrentUser creates or fetches the user from the stored device id and saves
 * it. The toggle setters, fetchExtraInfo and updateProfile all read that saved user, so it must
 * exist before they run. Subscription results from fetchToken and submitBilling are passed to
 * Subscription.update before being returned.
 */
package app.account

import android.content.Context
import app.network.ApiCallHelper
import app.network.ApiService
import app.preference.AccountPreference
import com.evnovia.tour.model.Subscription
import com.evnovia.tour.model.UserExtraInfo
import com.evnovia.tour.model.request.BillingRequest
import com.evnovia.tour.model.request.DeviceIdRequest
import com.evnovia.tour.model.request.IsChristianOnRequest
import com.evnovia.tour.model.request.IsPushOnRequest
import com.evnovia.tour.model.request.ReportRequest
import com.evnovia.tour.model.request.UserIdRequest
import com.google.firebase.analytics.FirebaseAnalytics
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

class UserRepository(
    private val api: ApiService,
    private val accountPreference: AccountPreference,
    private val context: Context,
) {
    suspend fun registerUser(userId: String) = ApiCallHelper.call {
        api.follow(UserIdRequest(userId))
    }

    suspend fun fetchToken(userId: String) = ApiCallHelper.call {
        api.getUserSubscriptions(userId).also { Subscription.update(it) }
    }

    suspend fun fetchUserInfo(userId: String) = ApiCallHelper.call {
        api.getUser(userId).user
    }

    suspend fun fetchExtraInfo(userId: String, counts: Boolean, isFollowing: Boolean) = ApiCallHelper.call {
        // Throws IllegalArgumentException inside the call block before any request when no user is
        // saved, even though the request only uses the userId argument.
        require(accountPreference.getCurrentUser() != null)
        // Builds the include list from the flags: counts=true with isFollowing=false gives
        // ["counts"], and both false sends an empty list.
        val include = mutableListOf<String>().apply {
            if (counts) add("counts")
            if (isFollowing) add("is_following")
        }
        api.getUserExtraInfo(userId, include).run {
            // Null fields in the response become 0 or false, so UserExtraInfo never carries nulls.
            UserExtraInfo(
                postCount ?: 0,
                followerCount ?: 0,
                followingCount ?: 0,
                this.isFollowing ?: false
            )
        }
    }

    suspend fun submitBilling(userId: String, paymentId: String, planId: String) = ApiCallHelper.call {
        api.createBilling(
            userId,
            BillingRequest(
                paymentId,
                planId
            )
        ).also { Subscription.update(it) }
    }

    suspend fun reportUser(userId: String) = ApiCallHelper.call {
        // A user report goes through the same reportPost endpoint as posts, told apart only by the
        // "user" type string.
        api.reportPost(ReportRequest(
            userId,
            "user"
        ))
    }

    suspend fun loadCurrentUser() = ApiCallHelper.call {
        val deviceId = accountPreference.getDeviceId()
        val deviceIdRequest = DeviceIdRequest(deviceId)
        // The whole response user is saved first, then its push and Christian flags, and only then
        // are analytics properties set from the same object.
        api.createUser(deviceIdRequest).user.also {
            accountPreference.saveUser(it)
            accountPreference.savePushOn(it.isPushOn)
            accountPreference.saveChristianOn(it.isChristianOn)
            FirebaseAnalytics.getInstance(context).apply {
                setUserId(it.id)
                // sync current user status
                setUserProperty("user_id", it.id)
                setUserProperty("user_nickname", it.nickname)
            }
        }
    }

    suspend fun deleteUser(userId: String) = ApiCallHelper.call {
        api.unfollow(UserIdRequest(userId))
    }

    suspend fun setChristianOn(isOn: Boolean) = ApiCallHelper.call {
        require(accountPreference.getCurrentUser() != null)
        // The stored flag comes from the server's returned user, not from isOn.
        api.updateChristianOn(IsChristianOnRequest(isOn), accountPreference.getCurrentUser()!!.id).user.also {
            accountPreference.saveChristianOn(it.isChristianOn)
            // Reads the flag back from the preference after saving it, so the analytics property
            // matches the stored value.
            FirebaseAnalytics.getInstance(context)
                .setUserProperty("christian_on", accountPreference.isChristianOn().toString())
        }
    }

    suspend fun setPushOn(isOn: Boolean) = ApiCallHelper.call {
        require(accountPreference.getCurrentUser() != null)
        api.updatePushOn(IsPushOnRequest(isOn), accountPreference.getCurrentUser()!!.id).user.also {
            accountPreference.savePushOn(it.isPushOn)
            FirebaseAnalytics.getInstance(context)
                .setUserProperty("push_on", accountPreference.isPushOn().toString())
        }
    }

    /**
     * Uses the saved current user's id without the require check that the toggle setters have.
     */
    suspend fun updateProfile(
        nickname: String,
        sermon: String?,
        religion: String?,
        photo: MultipartBody.Part?
    ) = ApiCallHelper.call {
        // Null sermon, religion or photo stay null instead of becoming empty parts.
        api.updateUser(
            nickname.toRequestBody("text/plain".toMediaTypeOrNull()),
            sermon?.toRequestBody("text/plain".toMediaTypeOrNull()),
            religion?.toRequestBody("text/plain".toMediaTypeOrNull()),
            photo,
            accountPreference.getCurrentUser()!!.id
        ).user.also {
            // Replaces the whole saved user with the server's copy but refreshes only the nickname
            // analytics property.
            accountPreference.saveUser(it)
            FirebaseAnalytics.getInstance(context).setUserProperty("user_nickname", it.nickname)
        }
    }
}
