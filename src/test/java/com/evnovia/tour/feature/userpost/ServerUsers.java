/*
 * Calls the stub server's REST API directly with OkHttp, so tests can create users and posts and
 * read follow state without going through the app's screens. Each request goes through call, which
 * adds a user's key when one is given and parses the reply body as a JSON object. deviceUser
 * instead reads the user the app itself stored in its "account" preferences. That object carries
 * the same user_key field that call reads, so it can be passed to the other helpers.
 */
package com.evnovia.tour.feature.userpost;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.test.core.app.ApplicationProvider;

import com.evnovia.ServerTest;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import stubserver.ApiStubServer;

/** Users and posts made on the stub server for the user-area job tests, and the signed-in user of the app. */
public final class ServerUsers {
    /**
     * One client is shared by every request.
     */
    private static final OkHttpClient HTTP = new OkHttpClient();
    private static final MediaType JSON = MediaType.get("application/json");

    private ServerUsers() {
    }

    /**
     * Sends the request synchronously; a null user sends no key and a null body suits GET. An I/O
     * failure becomes an AssertionError, so callers need no checked exception and the test fails
     * at once. The body is parsed whatever the status, so any reply must be a JSON object.
     */
    public static JsonObject call(ApiStubServer server, String method, String path, JsonObject user, RequestBody body) {
        Request.Builder request = new Request.Builder().url(server.baseUrl() + path).method(method, body);
        if (user != null) request.header("user-key", user.get("user_key").getAsString());
        try (Response response = HTTP.newCall(request.build()).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** A new user on the server, with its user_key. */
    public static JsonObject signUp(ApiStubServer server, String deviceId) {
        // The device id goes into the JSON text unescaped, so it must hold no quotes; the new user
        // sits under "user" in the reply.
        return call(server, "POST", "/v1/users/", null,
                RequestBody.create("{\"device_id\":\"" + deviceId + "\"}", JSON)).getAsJsonObject("user");
    }

    /** The user the app signed this device up as on its start (stored with its user_key). */
    public static JsonObject deviceUser() throws InterruptedException {
        SharedPreferences account = ApplicationProvider.getApplicationContext()
                .getSharedPreferences("account", Context.MODE_PRIVATE);
        // The stored user only appears once the app has signed up, so the key is awaited before it
        // is read.
        ServerTest.await(() -> account.contains("user"));
        return JsonParser.parseString(account.getString("user", null)).getAsJsonObject();
    }

    public static void upload(ApiStubServer server, JsonObject user) {
        // Three bytes go as the image part, with width and height of 8 sent as separate form
        // fields.
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("image", "a.png", RequestBody.create(new byte[]{1, 2, 3}, MediaType.get("image/png")))
                .addFormDataPart("width", "8").addFormDataPart("height", "8").build();
        call(server, "POST", "/v1/posts/", user, body);
    }

    public static void follow(ApiStubServer server, JsonObject follower, JsonObject followed) {
        call(server, "POST", "/v1/follow/", follower,
                RequestBody.create("{\"user_id\":\"" + followed.get("id").getAsString() + "\"}", JSON));
    }

    public static boolean isFollowing(ApiStubServer server, JsonObject follower, JsonObject followed) {
        // Asked with the follower's key, so is_following is read from the follower's side.
        return call(server, "GET", "/v1/users/" + followed.get("id").getAsString() + "/extra_info/?includes=is_following",
                follower, null).get("is_following").getAsBoolean();
    }
}
