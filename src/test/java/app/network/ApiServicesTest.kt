/*
 * Builds the API stack by calling the generated module factory methods by hand with a Robolectric
 * context, and runs UserRepository2 against a stub server started fresh for each test. setUp fixes
 * the order: the server starts and its URL goes into the api.base.url property before any factory
 * runs, then the preference, the ApiService and the repositories are built on top of one another.
 * tearDown clears the property and stops the server. The tests cover device sign-in, cursor paging
 * of followings and how an HTTP error reaches the caller.
 */
package app.network

import androidx.paging.PagingSource
import androidx.test.core.app.ApplicationProvider
import app.account.AccountSettings
import app.account.UserRepository
import app.account.UserRepository2
import app.preference.AccountPreference
import android.content.Context
import com.evnovia.tour.model.ErrorCause
import com.evnovia.tour.model.request.DeviceIdRequest
import kotlinx.coroutines.runBlocking
import module.ApplicationModule
import module.NetworkUtilModule_ProvideNetworkUtilFactory
import module.DeviceUtilModule_ProvideDeviceUtilFactory
import module.NetworkModule_ApiServiceFactory
import module.PreferenceModule_ProvidePreferenceFactory
import module.RetainedModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import paging.UserPagingSource
import stubserver.ApiStubServer

/**
 * The service layer as the DI builds it (module factories, AuthApiClient, the repositories),
 * against the local API server.
 */
@RunWith(RobolectricTestRunner::class)
class ApiServicesTest {

    private lateinit var server: ApiStubServer
    private lateinit var preference: AccountPreference
    private lateinit var api: ApiService
    private lateinit var repository: UserRepository2

    @Before
    fun setUp() {
        // Port 0 leaves the choice of port to the server, so the URL is read back from it instead
        // of being fixed.
        server = ApiStubServer.start(0)
        System.setProperty("api.base.url", server.baseUrl())
        val context = ApplicationProvider.getApplicationContext<Context>()
        val applicationModule = ApplicationModule()
        val retainedModule = RetainedModule()
        val deviceUtil = DeviceUtilModule_ProvideDeviceUtilFactory.provideDeviceUtil(retainedModule, context)
        preference = PreferenceModule_ProvidePreferenceFactory.providePreference(applicationModule, context, deviceUtil)
        api = NetworkModule_ApiServiceFactory.apiService(applicationModule, preference,
            NetworkUtilModule_ProvideNetworkUtilFactory.provideNetworkUtil(retainedModule, deviceUtil))
        // A stored push token: the manifest registers no Firebase components, so no token fetch here
        preference.setNotificationToken("test-token")
        // The same preference instance goes into UserRepository and AccountSettings, and the same
        // api into all three repositories.
        repository = UserRepository2(api, UserRepository(api, preference, context), AccountSettings(preference, context))
    }

    @After
    fun tearDown() {
        // Clearing the property keeps a later test in the same JVM from reaching this stopped
        // server.
        System.clearProperty("api.base.url")
        server.stop()
    }

    @Test
    fun firstStartCreatesTheDeviceUserAndLaterRequestsCarryItsKey() = runBlocking {
        // Precondition: nothing is stored yet, so the first fetchSettings has to create the user.
        assertNull(preference.getUser())
        // getOrThrow rethrows a failed Result's exception, so a failed request fails the test with
        // its cause.
        val user = repository.fetchSettings().getOrThrow()
        assertEquals(user, preference.getUser())
        assertNotNull(user.userKey)
        // Same device, same user
        assertEquals(user.id, repository.fetchSettings().getOrThrow().id)
        // Only the user-key header makes this the user's own change
        assertTrue(repository.syncEditorFlag(!user.isPushOn).isSuccess)
        assertEquals(!user.isPushOn, preference.isPushOn())
    }

    @Test
    fun followingsPageThroughTheCursorToTheEnd() = runBlocking {
        val me = repository.fetchSettings().getOrThrow()
        // These users are made through the raw api, so none of them becomes the stored device
        // user.
        val others = listOf("b", "c", "d").map { api.createUser(DeviceIdRequest("device-$it")).user.id }
        others.forEach { assertTrue(repository.loadTours(it).isSuccess) }
        val source = UserPagingSource(api, me.id, false)
        val seen = mutableListOf<String>()
        var key: String? = null
        var pages = 0
        do {
            val params = if (key == null) PagingSource.LoadParams.Refresh<String>(null, 2, false)
            else PagingSource.LoadParams.Append(key, 2, false)
            // The cast throws if the source returns an Error or Invalid result, which fails the
            // test at that point.
            val page = source.load(params) as PagingSource.LoadResult.Page
            seen += page.data.map { it.id }
            key = page.nextKey
            pages++
        } while (key != null)
        assertEquals(others.toSet(), seen.toSet())
        // Three users at load size 2 give a page of 2 whose nextKey is set, then a page of 1 whose
        // nextKey is null, so the loop runs exactly twice.
        assertEquals(2, pages)
    }

    @Test
    fun serverErrorReachesTheCallerAsErrorCause() = runBlocking {
        // Creates the device user first, so the later failure cannot come from a request without a
        // user key.
        repository.fetchSettings().getOrThrow()
        // exceptionOrNull is null on success, which would fail the is check below.
        val error = repository.fetchActivity("no-such-user").exceptionOrNull()
        assertTrue(error is ErrorCause.Server)
        assertEquals(404, (error as ErrorCause.Server).code)
        assertNotNull(error.message)
    }
}
