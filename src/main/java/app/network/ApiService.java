package app.network;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

import com.evnovia.tour.model.request.BillingRequest;
import com.evnovia.tour.model.request.DeviceIdRequest;
import com.evnovia.tour.model.request.IsChristianOnRequest;
import com.evnovia.tour.model.request.IsPushOnRequest;
import com.evnovia.tour.model.request.PostIdRequest;
import com.evnovia.tour.model.request.ReportRequest;
import com.evnovia.tour.model.request.UserIdRequest;
import com.evnovia.tour.model.request.WriteCommentRequest;
import com.evnovia.tour.model.response.BibleMaxVerseResponse;
import com.evnovia.tour.model.response.BibleMessagesResponse;
import com.evnovia.tour.model.response.CategoriesResponse;
import com.evnovia.tour.model.response.CommentResponse;
import com.evnovia.tour.model.response.CommentsResponse;
import com.evnovia.tour.model.response.ConfigResponse;
import com.evnovia.tour.model.response.FontTypesResponse;
import com.evnovia.tour.model.response.NotificationsResponse;
import com.evnovia.tour.model.response.PostResponse;
import com.evnovia.tour.model.response.PostsResponse;
import com.evnovia.tour.model.response.SayingsResponse;
import com.evnovia.tour.model.response.SubscriptionResponse;
import com.evnovia.tour.model.response.UnsplashImagesResponse;
import com.evnovia.tour.model.response.UserExtraInfoResponse;
import com.evnovia.tour.model.response.UserResponse;
import com.evnovia.tour.model.response.UsersResponse;

import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * Every call takes a Continuation last and returns Object, so callers use these as suspending
 * calls. Paths start with "/", so they resolve from the host root. Listing endpoints page with a
 * cursor plus limit: the next page is requested by passing the cursor from the previous response.
 */
public interface ApiService {

    @GET("/v1/unsplash_categories/")
    Object getUnsplashCategories(Continuation<? super CategoriesResponse> continuation);

    /**
     * Each entry in categoryKeys becomes its own repeated category_keys parameter. A null cursor
     * is left out of the query.
     */
    @GET("/v1/unsplash_images/")
    Object getUnsplashImages(@Query("category_keys") List<String> categoryKeys, @Query("cursor") String cursor, @Query("limit") int limit, Continuation<? super UnsplashImagesResponse> continuation);

    /**
     * Calls returning ResponseBody give back the raw, unparsed body.
     */
    @DELETE("/v1/posts/{id}/")
    Object deletePost(@Path("id") String id, Continuation<? super ResponseBody> continuation);

    @GET("/v1/posts/following/")
    Object getFollowingPosts(@Query("cursor") String cursor, @Query("limit") int limit, Continuation<? super PostsResponse> continuation);

    /**
     * userId and type narrow the same /v1/posts/ listing. A null value drops that filter.
     */
    @GET("/v1/posts/")
    Object getUserPosts(@Query("user_id") String userId, @Query("type") String type, @Query("cursor") String cursor, @Query("limit") int limit, Continuation<? super PostsResponse> continuation);

    @GET("/v1/posts/{id}/")
    Object getPost(@Path("id") String id, Continuation<? super PostResponse> continuation);

    @GET("/v1/posts/{id}/likes/")
    Object getPostLikes(@Path("id") String id, @Query("cursor") String cursor, @Query("limit") int limit, Continuation<? super UsersResponse> continuation);

    @GET("/v1/posts/default_calli")
    Object getDefaultPosts(@Query("category_ids") List<String> categoryIds, @Query("cursor") String cursor, @Query("limit") int limit, Continuation<? super PostsResponse> continuation);

    /**
     * This one only marks the post by id with no body. reportPost sends a full ReportRequest.
     */
    @PUT("/v1/posts/{id}/report/")
    Object markPostReported(@Path("id") String id, Continuation<? super ResponseBody> continuation);

    @GET("/v1/categories/")
    Object getCategories(Continuation<? super CategoriesResponse> continuation);

    @POST("/v1/likes/")
    Object likePost(@Body PostIdRequest postIdRequest, Continuation<? super ResponseBody> continuation);

    @GET("/v1/comments/")
    Object getComments(@Query("post_id") String postId, @Query("cursor") String cursor, @Query("limit") int limit, Continuation<? super CommentsResponse> continuation);

    @DELETE("/v1/comments/{id}/")
    Object deleteComment(@Path("id") String id, Continuation<? super ResponseBody> continuation);

    @POST("/v1/comments/")
    Object postComment(@Body WriteCommentRequest writeCommentRequest, Continuation<? super CommentResponse> continuation);

    /**
     * The boxed Integer filters may be null, and a null filter is left out of the query. limit is
     * a primitive, so it is always sent.
     */
    @GET("/v1/bible_messages/")
    Object getBibleMessages(@Query("statement_id") Integer statementId, @Query("book_id") Integer bookId, @Query("chapter") Integer chapter, @Query("verse") Integer verse, @Query("query") String query, @Query("cursor") String cursor, @Query("limit") int limit, Continuation<? super BibleMessagesResponse> continuation);

    /**
     * Both parameters are primitives and always sent, unlike the optional filters in
     * getBibleMessages.
     */
    @GET("/v1/bible_verse/")
    Object getBibleMaxVerse(@Query("book_id") int bookId, @Query("chapter") int chapter, Continuation<? super BibleMaxVerseResponse> continuation);

    @GET("/v1/config/")
    Object getConfig(Continuation<? super ConfigResponse> continuation);

    /**
     * includes is sent as one repeated parameter per entry.
     */
    @GET("/v1/users/{id}/extra_info/")
    Object getUserExtraInfo(@Path("id") String id, @Query("includes") List<String> includes, Continuation<? super UserExtraInfoResponse> continuation);

    @GET("/v1/users/{id}/followers/")
    Object getFollowers(@Path("id") String id, @Query("cursor") String cursor, @Query("limit") int limit, Continuation<? super UsersResponse> continuation);

    @POST("/v1/follow/")
    Object follow(@Body UserIdRequest userIdRequest, Continuation<? super ResponseBody> continuation);

    @GET("/v1/users/{id}/followings/")
    Object getFollowings(@Path("id") String id, @Query("cursor") String cursor, @Query("limit") int limit, Continuation<? super UsersResponse> continuation);

    @POST("/v1/unfollow/")
    Object unfollow(@Body UserIdRequest userIdRequest, Continuation<? super ResponseBody> continuation);

    @POST("/v1/users/")
    Object createUser(@Body DeviceIdRequest deviceIdRequest, Continuation<? super UserResponse> continuation);

    @GET("/v1/users/{id}/")
    Object getUser(@Path("id") String id, Continuation<? super UserResponse> continuation);

    /**
     * Each profile field travels as its own part. A null image part is left out, so fields can be
     * updated without uploading an image.
     */
    @Multipart
    @PUT("/v1/users/{id}/")
    Object updateUser(@Part("nickname") RequestBody nickname, @Part("bio") RequestBody bio, @Part("default_image_url") RequestBody defaultImageUrl, @Part MultipartBody.Part image, @Path("id") String id, Continuation<? super UserResponse> continuation);

    /**
     * The user id goes in the path and the flag in the JSON body.
     */
    @PUT("/v1/users/{id}/christian_on/")
    Object updateChristianOn(@Body IsChristianOnRequest isChristianOnRequest, @Path("id") String id, Continuation<? super UserResponse> continuation);

    @PUT("/v1/users/{id}/push_on/")
    Object updatePushOn(@Body IsPushOnRequest isPushOnRequest, @Path("id") String id, Continuation<? super UserResponse> continuation);

    /**
     * Returns the subscription state for that user after billing.
     */
    @POST("/v1/users/{id}/billings/")
    Object createBilling(@Path("id") String id, @Body BillingRequest billingRequest, Continuation<? super SubscriptionResponse> continuation);

    @GET("/v1/users/{id}/subscriptions/")
    Object getUserSubscriptions(@Path("id") String id, Continuation<? super SubscriptionResponse> continuation);

    @GET("/v1/saying_categories/")
    Object getSayingCategories(Continuation<? super CategoriesResponse> continuation);

    @GET("/v1/sayings/")
    Object getSayings(@Query("category_keys") List<String> categoryKeys, @Query("query") String query, @Query("cursor") String cursor, @Query("limit") int limit, Continuation<? super SayingsResponse> continuation);

    @POST("/v1/report/")
    Object reportPost(@Body ReportRequest reportRequest, Continuation<? super ResponseBody> continuation);

    @GET("/v1/notifications/")
    Object getNotifications(@Query("cursor") String cursor, @Query("limit") int limit, Continuation<? super NotificationsResponse> continuation);

    @GET("/v1/font_types/")
    Object getFontTypes(@Query("cursor") String cursor, @Query("limit") int limit, Continuation<? super FontTypesResponse> continuation);

    /**
     * width and height are sent as separate parts alongside the image. defaultCalliPostId links
     * the new post to a default post.
     */
    @Multipart
    @POST("/v1/posts/")
    Object createPost(@Part MultipartBody.Part image, @Part("width") int width, @Part("height") int height, @Part("default_calli_post_id") String defaultCalliPostId, Continuation<? super PostResponse> continuation);

}
