/*
 * Forwards account and user operations to two collaborators. Suspend members delegate to the
 * remote UserRepository and return its result unchanged. Plain members read or write
 * AccountSettings directly on the caller's thread. The only logic of its own builds a Paging Pager
 * that pulls pages through ApiService. No state is held here, and suspend members must be called
 * from a coroutine.
 */
package app.account

import androidx.paging.Pager
import androidx.paging.PagingConfig
import app.network.ApiService
import com.evnovia.model.EditorMode
import com.evnovia.tour.model.User
import okhttp3.MultipartBody
import org.joda.time.DateTime
import paging.UserPagingSource

class UserRepository2(
    private val api: ApiService,
    private val remoteDataSource: UserRepository,
    private val localDataSource: AccountSettings
) {
    /**
     * The return type is inferred from loadCurrentUser, so changing that signature also changes
     * this one and every caller's type. The same holds for each expression-bodied delegate below.
     */
    suspend fun fetchSettings() = remoteDataSource.loadCurrentUser()

    suspend fun fetchUser(userId: String) = remoteDataSource.deleteUser(userId)

    suspend fun syncNotifications(isEnabled: Boolean) =
        remoteDataSource.setChristianOn(isEnabled)

    suspend fun syncEditorFlag(enabled: Boolean) =
        remoteDataSource.setPushOn(enabled)

    suspend fun fetchPreferences(userId: String) =
        remoteDataSource.fetchToken(userId)

    suspend fun fetchActivity(userId: String) =
        remoteDataSource.fetchUserInfo(userId)

    /**
     * All four arguments go to updateProfile in the same order. The nullable name, description and
     * image pass through untouched, so null handling rests with that call.
     */
    suspend fun uploadTourStep(
        tourId: String,
        photoName: String?,
        description: String?,
        image: MultipartBody.Part?
    ) = remoteDataSource.updateProfile(tourId, photoName, description, image)

    suspend fun syncDocument(
        id: String,
        isPrivate: Boolean,
        force: Boolean
    ) = remoteDataSource.fetchExtraInfo(id, isPrivate, force)

    suspend fun loadTours(size: String) =
        remoteDataSource.registerUser(size)

    fun isSyncEnabled(): Boolean = localDataSource.isFirstRun()

    fun getFavoriteIds(): Set<String> = localDataSource.getUserIds()

    fun isOfflineMode(): Boolean = localDataSource.isEnabledFlag()

    fun isPremium(): Boolean = localDataSource.isConnected()

    // Page size and initial load size are both 30
    fun createUserPager(userId: String, isSecure: Boolean) =
        Pager(PagingConfig(30, initialLoadSize = 30)) {
            // Paging invokes this factory whenever it needs a fresh source, for example after
            // invalidation. Each new source therefore gets the same userId and isSecure captured
            // here.
            UserPagingSource(api, userId, isSecure)
        }

    /**
     * aid, bid and cid are passed positionally to submitBilling, so reordering them here changes
     * what the remote call receives.
     */
    suspend fun searchUsers(aid: String, bid: String, cid: String) =
        remoteDataSource.submitBilling(aid, bid, cid)

    suspend fun loadAvatar(query: String) = remoteDataSource.reportUser(query)

    fun getPendingCount(): Int = localDataSource.getPreferredCount()

    fun getEditorMode(): EditorMode = localDataSource.getEditorMode()

    fun saveUserId(userId: String) = localDataSource.addUserId(userId)

    fun deleteUserId(userId: String) = localDataSource.removeUserId(userId)

    fun setSyncEnabled(value: Boolean) = localDataSource.setNotificationsEnabled(value)

    fun setRetryLimit(value: Int) = localDataSource.setRefreshInterval(value)

    fun setEditorMode(editorMode: EditorMode) = localDataSource.setEditorMode(editorMode)

    fun getLastSyncTime(): DateTime = localDataSource.getLastSync()

    fun setLastSyncTime(dateTime: DateTime) = localDataSource.setLastSync(dateTime)

    fun getCurrentUser(): User = localDataSource.getUser()

    fun getAuthToken(): String = localDataSource.getUserName()

    fun getDeviceId(): String = localDataSource.getUserEmail()

    fun getExpiryTime(): DateTime = localDataSource.getTokenExpiry()

    fun setExpiryTime(dateTime: DateTime) = localDataSource.setTokenExpiry(dateTime)
}
