/*
 * Declares the app's REST endpoints under /v1 for Retrofit, which builds the implementation:
 * posts, likes, comments, users and follows, Bible text, sayings, images, fonts, notifications,
 * config and billing. Query parameters passed as null are left out of the URL. List parameters are
 * sent as one repeated parameter per element. Callers can wrap each call in ApiCallHelper.call to
 * get a Result instead of an exception.
 */
package app.network

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

import com.evnovia.tour.model.request.BillingRequest
import com.evnovia.tour.model.request.DeviceIdRequest
import com.evnovia.tour.model.request.IsChristianOnRequest
import com.evnovia.tour.model.request.IsPushOnRequest
import com.evnovia.tour.model.request.PostIdRequest
import com.evnovia.tour.model.request.ReportRequest
import com.evnovia.tour.model.request.UserIdRequest
import com.evnovia.tour.model.request.WriteCommentRequest
import com.evnovia.tour.model.response.BibleMaxVerseResponse
import com.evnovia.tour.model.response.BibleMessagesResponse
import com.evnovia.tour.model.response.CategoriesResponse
import com.evnovia.tour.model.response.CommentResponse
import com.evnovia.tour.model.response.CommentsResponse
import com.evnovia.tour.model.response.ConfigResponse
import com.evnovia.tour.model.response.FontTypesResponse
import com.evnovia.tour.model.response.NotificationsResponse
import com.evnovia.tour.model.response.PostResponse
import com.evnovia.tour.model.response.PostsResponse
import com.evnovia.tour.model.response.SayingsResponse
import com.evnovia.tour.model.response.SubscriptionResponse
import com.evnovia.tour.model.response.UnsplashImagesResponse
import com.evnovia.tour.model.response.UserExtraInfoResponse
import com.evnovia.tour.model.response.UserResponse
import com.evnovia.tour.model.response.UsersResponse


/**
 * Every call is a suspend function, so callers use these as suspending calls (Java sees a
 * Continuation last). Paths start with "/", so they resolve from the host root. Listing endpoints page with a
 * cursor plus limit: the next page is requested by passing the cursor from the previous response.
 */
interface ApiService {

    /**
     * Takes no arguments and returns the whole category list in one response.
     */
    @GET("/v1/unsplash_categories/")
    suspend fun getUnsplashCategories(): CategoriesResponse

    /**
     * With keys ["a", "b"] the URL carries category_keys=a&category_keys=b, and null sends no
     * category filter at all.
     */
    @GET("/v1/unsplash_images/")
    suspend fun getUnsplashImages(@Query("category_keys") categoryKeys: List<String>?, @Query("cursor") cursor: String?, @Query("limit") limit: Int): UnsplashImagesResponse

    /**
     * Calls returning Unit drop the response body.
     */
    @DELETE("/v1/posts/{id}/")
    suspend fun deletePost(@Path("id") id: String): Unit

    /**
     * A null cursor leaves the parameter out and asks for the first page.
     */
    @GET("/v1/posts/following/")
    suspend fun getFollowingPosts(@Query("cursor") cursor: String?, @Query("limit") limit: Int): PostsResponse

    /**
     * A null userId or type drops that filter, while limit is always sent.
     */
    @GET("/v1/posts/")
    suspend fun getUserPosts(@Query("user_id") userId: String?, @Query("type") type: String?, @Query("cursor") cursor: String?, @Query("limit") limit: Int): PostsResponse

    @GET("/v1/posts/{id}/")
    suspend fun getPost(@Path("id") id: String): PostResponse

    /**
     * Pages through the users who liked the post.
     */
    @GET("/v1/posts/{id}/likes/")
    suspend fun getPostLikes(@Path("id") id: String, @Query("cursor") cursor: String?, @Query("limit") limit: Int): UsersResponse

    /**
     * categoryIds repeat in the same way as the category keys of the image list.
     */
    @GET("/v1/posts/default_calli")
    suspend fun getDefaultPosts(@Query("category_ids") categoryIds: List<String>?, @Query("cursor") cursor: String?, @Query("limit") limit: Int): PostsResponse

    /**
     * Sends no body, unlike reportPost, which posts a ReportRequest.
     */
    @PUT("/v1/posts/{id}/report/")
    suspend fun markPostReported(@Path("id") id: String): Unit

    @GET("/v1/categories/")
    suspend fun getCategories(): CategoriesResponse

    /**
     * The post's id travels in the JSON body, not in the path.
     */
    @POST("/v1/likes/")
    suspend fun likePost(@Body postIdRequest: PostIdRequest): Unit

    @GET("/v1/comments/")
    suspend fun getComments(@Query("post_id") postId: String?, @Query("cursor") cursor: String?, @Query("limit") limit: Int): CommentsResponse

    @DELETE("/v1/comments/{id}/")
    suspend fun deleteComment(@Path("id") id: String): Unit

    /**
     * Returns the comment as the server stored it.
     */
    @POST("/v1/comments/")
    suspend fun postComment(@Body writeCommentRequest: WriteCommentRequest): CommentResponse

    /**
     * Every filter is nullable and omitted when null, so any combination can be sent; only limit
     * is always present.
     */
    @GET("/v1/bible_messages/")
    suspend fun getBibleMessages(@Query("statement_id") statementId: Int?, @Query("book_id") bookId: Int?, @Query("chapter") chapter: Int?, @Query("verse") verse: Int?, @Query("query") query: String?, @Query("cursor") cursor: String?, @Query("limit") limit: Int): BibleMessagesResponse

    /**
     * Both book and chapter are required ints.
     */
    @GET("/v1/bible_verse/")
    suspend fun getBibleMaxVerse(@Query("book_id") bookId: Int, @Query("chapter") chapter: Int): BibleMaxVerseResponse

    @GET("/v1/config/")
    suspend fun getConfig(): ConfigResponse

    /**
     * A null includes list sends the request with no includes parameter.
     */
    @GET("/v1/users/{id}/extra_info/")
    suspend fun getUserExtraInfo(@Path("id") id: String, @Query("includes") includes: List<String>?): UserExtraInfoResponse

    @GET("/v1/users/{id}/followers/")
    suspend fun getFollowers(@Path("id") id: String, @Query("cursor") cursor: String?, @Query("limit") limit: Int): UsersResponse

    /**
     * Follow and unfollow are separate POSTs that carry the same UserIdRequest body.
     */
    @POST("/v1/follow/")
    suspend fun follow(@Body userIdRequest: UserIdRequest): Unit

    @GET("/v1/users/{id}/followings/")
    suspend fun getFollowings(@Path("id") id: String, @Query("cursor") cursor: String?, @Query("limit") limit: Int): UsersResponse

    @POST("/v1/unfollow/")
    suspend fun unfollow(@Body userIdRequest: UserIdRequest): Unit

    /**
     * Registers a user from a device id and returns that user.
     */
    @POST("/v1/users/")
    suspend fun createUser(@Body deviceIdRequest: DeviceIdRequest): UserResponse

    @GET("/v1/users/{id}/")
    suspend fun getUser(@Path("id") id: String): UserResponse

    /**
     * Each named part is sent only when non-null, so one field can change alone; the image part
     * names itself, and the id comes last.
     */
    @Multipart
    @PUT("/v1/users/{id}/")
    suspend fun updateUser(@Part("nickname") nickname: RequestBody?, @Part("bio") bio: RequestBody?, @Part("default_image_url") defaultImageUrl: RequestBody?, @Part image: MultipartBody.Part?, @Path("id") id: String): UserResponse

    /**
     * The flag goes in the body and the user id in the path; the updated user comes back.
     */
    @PUT("/v1/users/{id}/christian_on/")
    suspend fun updateChristianOn(@Body isChristianOnRequest: IsChristianOnRequest, @Path("id") id: String): UserResponse

    @PUT("/v1/users/{id}/push_on/")
    suspend fun updatePushOn(@Body isPushOnRequest: IsPushOnRequest, @Path("id") id: String): UserResponse

    /**
     * Creating a billing answers with the user's subscription.
     */
    @POST("/v1/users/{id}/billings/")
    suspend fun createBilling(@Path("id") id: String, @Body billingRequest: BillingRequest): SubscriptionResponse

    @GET("/v1/users/{id}/subscriptions/")
    suspend fun getUserSubscriptions(@Path("id") id: String): SubscriptionResponse

    @GET("/v1/saying_categories/")
    suspend fun getSayingCategories(): CategoriesResponse

    /**
     * Filters sayings by repeated category keys and a free-text query.
     */
    @GET("/v1/sayings/")
    suspend fun getSayings(@Query("category_keys") categoryKeys: List<String>?, @Query("query") query: String?, @Query("cursor") cursor: String?, @Query("limit") limit: Int): SayingsResponse

    @POST("/v1/report/")
    suspend fun reportPost(@Body reportRequest: ReportRequest): Unit

    @GET("/v1/notifications/")
    suspend fun getNotifications(@Query("cursor") cursor: String?, @Query("limit") limit: Int): NotificationsResponse

    @GET("/v1/font_types/")
    suspend fun getFontTypes(@Query("cursor") cursor: String?, @Query("limit") limit: Int): FontTypesResponse

    /**
     * The width and height ints go through the converter as parts, and defaultCalliPostId is
     * always sent.
     */
    @Multipart
    @POST("/v1/posts/")
    suspend fun createPost(@Part image: MultipartBody.Part?, @Part("width") width: Int, @Part("height") height: Int, @Part("default_calli_post_id") defaultCalliPostId: String): PostResponse

}
