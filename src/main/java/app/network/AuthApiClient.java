/*
 * Supplies the app's Retrofit client for JSON calls. Every request passes through intercept, which
 * sets the Accept, Connection and User-Agent headers, an optional user-key and the stored push
 * token. When no token is saved, the request starts an asynchronous token fetch from Firebase
 * Messaging. Requests sent before that fetch completes carry an empty token header. JSON DateTime
 * values go through DateTimeConverter, and no HTTP cache is set up.
 */
package app.network;

import com.evnovia.tour.model.User;
import com.evnovia.tour.network.DateTimeConverter;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.GsonBuilder;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import org.joda.time.DateTime;

import java.io.IOException;

import app.preference.AccountPreference;

import timber.log.Timber;
import util.NetworkUtil;

public final class AuthApiClient extends BaseApiClient {
    private final AccountPreference accountPreference;
    private final NetworkUtil networkUtil;

    /**
     * super() runs before these fields are assigned, so the base constructor's calls to
     * createGson, createTlsConfig, createCache and getBaseUrl see them unset; none of those
     * overrides here reads them.
     */
    public AuthApiClient(AccountPreference accountPreference, NetworkUtil networkUtil) {
        super();
        Intrinsics.checkNotNullParameter(accountPreference, "accountPreference");
        Intrinsics.checkNotNullParameter(networkUtil, "networkUtil");
        this.accountPreference = accountPreference;
        this.networkUtil = networkUtil;
    }

    /**
     * The token is stored only when isSuccessful() holds. Otherwise it stays empty, and the next request
     * starts another fetch.
     */
    private static final void onTokenReceived(AuthApiClient this$0, Task task) {
        Intrinsics.checkNotNullParameter(task, "it");
        if (task.isSuccessful()) {
            Timber.Forest.d("========> Set Token");
            AccountPreference accountPreference = this$0.accountPreference;
            Object result = task.getResult();
            Intrinsics.checkNotNullExpressionValue(result, "getResult(...)");
            accountPreference.setNotificationToken((String) result);
        }
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        Request request = chain.request();
        Request.Builder newRequestBuilder = request.newBuilder();
        newRequestBuilder.addHeader("Accept", "application/json");
        // Any caller-supplied User-Agent is dropped and replaced below by the one from
        // networkUtil.
        newRequestBuilder.removeHeader("User-Agent");
        // Asks the server to close the connection after each response instead of keeping it alive.
        newRequestBuilder.header("Connection", "Close");
        User user = this.accountPreference.getUser();
        // The user-key header is added only when a user is saved and that user has a key;
        // otherwise it is left out.
        if (user != null) {
            String userKey = user.getUserKey();
            if (userKey != null) {
                newRequestBuilder.header("user-key", userKey);
            }
        }
        newRequestBuilder.header("User-Agent", this.networkUtil.getUserAgent(false));
        // Fetch and store the push token when none is saved yet
        if (this.accountPreference.getNotificationToken().length() == 0) {
            FirebaseMessaging.getInstance().getToken().addOnCompleteListener(it -> {
                onTokenReceived(AuthApiClient.this, it);
            });
        }
        // This read happens right after the fetch was started, but the listener fires later, so on
        // this request the header still carries the empty token.
        newRequestBuilder.header("user-notification-id", this.accountPreference.getNotificationToken());
        return chain.proceed(newRequestBuilder.build());
    }

    @Override
    protected HttpLoggingInterceptor createTlsConfig() {
        // No logging interceptor is supplied; the base constructor does not use this value in any
        // case.
        return null;
    }

    @Override
    protected Cache createCache() {
        // A null cache makes the base constructor skip cache setup, so responses are not stored.
        return null;
    }

    @Override
    protected GsonBuilder createGson() {
        // Joda DateTime fields are read and written through DateTimeConverter instead of Gson's
        // default reflection.
        GsonBuilder builder = new GsonBuilder().registerTypeAdapter(DateTime.class, new DateTimeConverter());
        Intrinsics.checkNotNullExpressionValue(builder, "registerTypeAdapter(...)");
        return builder;
    }

    /**
     * The system property api.base.url points the client at another server (tests, local runs).
     */
    @Override
    public String getBaseUrl() {
        return System.getProperty("api.base.url", "https://www.app-server.example");
    }
}
