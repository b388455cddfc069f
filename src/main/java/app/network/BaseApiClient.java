/*
 * Builds one OkHttpClient and one Retrofit instance in the constructor from hooks that a subclass
 * supplies. The subclass itself is registered as the interceptor for every call. createService
 * then makes service proxies from that Retrofit.
 */
package app.network;

import com.google.gson.GsonBuilder;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import java.util.concurrent.TimeUnit;

public abstract class BaseApiClient implements Interceptor {

    private final Retrofit retrofit;
    private final OkHttpClient httpClient;

    protected abstract GsonBuilder createGson();

    protected abstract HttpLoggingInterceptor createTlsConfig();

    protected abstract Cache createCache();

    public abstract String getBaseUrl();

    /**
     * The class is raw, so the proxy comes back as Object and callers cast it to the service
     * interface.
     */
    public final Object createService(Class clazz) {
        Intrinsics.checkNotNullParameter(clazz, "clazz");
        return this.retrofit.create(clazz);
    }

    /**
     * The abstract hooks are called here, before the subclass constructor body runs, so overrides
     * must not depend on subclass fields.
     */
    public BaseApiClient() {
        GsonBuilder gson = createGson();
        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder()
                .retryOnConnectionFailure(true)
                .addInterceptor(this);

        // Sets a 10 s connect timeout and a 20 s read timeout; the write timeout keeps OkHttp's
        // default.
        OkHttpClient.Builder connectTimeout = httpClientBuilder.connectTimeout(10000L, TimeUnit.MILLISECONDS);
        OkHttpClient.Builder timeoutBuilder = connectTimeout.readTimeout(20000L, TimeUnit.MILLISECONDS);
        // Called for its side effects only; the result is not applied to the client
        createTlsConfig();
        Cache cache = createCache();
        if (cache != null) {
            timeoutBuilder.cache(cache);
        }

        this.httpClient = timeoutBuilder.build();
        this.retrofit = new Retrofit.Builder()
                .baseUrl(getBaseUrl())
                .addConverterFactory(GsonConverterFactory.create(gson.create()))
                .client(this.httpClient)
                .build();
    }
}
