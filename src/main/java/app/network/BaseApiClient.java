package app.network;

import com.google.gson.GsonBuilder;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import java.util.concurrent.TimeUnit;

/**
 * Subclasses are their own interceptor, so every request made through this client passes through
 * intercept.
 */
public abstract class BaseApiClient implements Interceptor {

    private final Retrofit retrofit;
    private final OkHttpClient httpClient;

    protected abstract GsonBuilder createGson();

    protected abstract N6.a_2 createTlsConfig();

    protected abstract A6.b_2 createCache();

    public abstract String getBaseUrl();

    public final Object createService(Class clazz) {
        Intrinsics.f(clazz, "clazz");
        return this.retrofit.b(clazz);
    }

    /**
     * This calls the abstract hooks before any subclass field is assigned, so overrides must not
     * read instance state.
     */
    public BaseApiClient() {
        GsonBuilder gson = createGson();
        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder()
                .J(true)
                .a(this);

        // The timeouts are 10000 ms (10 s) and 20000 ms (20 s).
        OkHttpClient.Builder connectTimeout = httpClientBuilder.d(10000L, TimeUnit.MILLISECONDS);
        OkHttpClient.Builder timeoutBuilder = connectTimeout.I(20000L, TimeUnit.MILLISECONDS);
        // Called for its side effects only; the result is not applied to the client
        createTlsConfig();
        A6.b_2 cache = createCache();
        // When the hook returns null, no cache is attached.
        if (cache != null) {
            timeoutBuilder.b(cache);
        }

        this.httpClient = timeoutBuilder.c();
        this.retrofit = new Retrofit.Builder()
                .c(getBaseUrl())
                .a(GsonConverterFactory.f(gson.b()))
                .f(this.httpClient)
                .d();
    }
}
