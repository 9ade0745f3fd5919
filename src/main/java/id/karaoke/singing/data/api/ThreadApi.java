/*
 * Declares the backend's endpoints for Retrofit. Each method returns a Call that the caller
 * enqueues or executes, and paths are relative to the client's base URL. Lists come wrapped in
 * Wrappers.Paginated, and most take a page number. listPromotions takes an after value instead,
 * and redeemGifts sends item ids. Single objects come in Wrappers.Single, and methods typed
 * Call<Void> read no body.
 */
package id.karaoke.singing.data.api;

import id.karaoke.singing.data.models.Advertisement;
import id.karaoke.singing.data.models.Article;
import id.karaoke.singing.data.models.ArticleSection;
import id.karaoke.singing.data.models.Balance;
import id.karaoke.singing.data.models.Challenge;
import id.karaoke.singing.data.models.Clip;
import id.karaoke.singing.data.models.ClipSection;
import id.karaoke.singing.data.models.Comment;
import id.karaoke.singing.data.models.Credit;
import id.karaoke.singing.data.models.Gift;
import id.karaoke.singing.data.models.Item;
import id.karaoke.singing.data.models.Message;
import id.karaoke.singing.data.models.Notification;
import id.karaoke.singing.data.models.Order;
import id.karaoke.singing.data.models.Promotion;
import id.karaoke.singing.data.models.Redemption;
import id.karaoke.singing.data.models.Redirect;
import id.karaoke.singing.data.models.Song;
import id.karaoke.singing.data.models.SongSection;
import id.karaoke.singing.data.models.Thread;
import id.karaoke.singing.data.models.Token;
import id.karaoke.singing.data.models.Transaction;
import id.karaoke.singing.data.models.User;
import id.karaoke.singing.data.models.Wrappers;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The backend's REST endpoints. The stored token goes in the Authorization header.
 */
public interface ThreadApi {

    @GET("advertisements")
    Call<Wrappers.Paginated<Advertisement>> getAdvertisements(@Query("page") int page);

    @GET("token")
    Call<Wrappers.Single<User>> checkToken();

    /**
     * after is a long sent as the after query parameter in place of a page.
     */
    @GET("promotions")
    Call<Wrappers.Paginated<Promotion>> listPromotions(@Query("after") long after);

    @GET("gifts/items")
    Call<Wrappers.Paginated<Item>> listItems(@Query("page") int page);

    /**
     * Looks a user up by username rather than by id.
     */
    @GET("users/find")
    Call<Wrappers.Single<User>> findUser(@Query("username") String username);

    /**
     * The three logins post a sign-in provider's token as the form field token and get back the
     * backend's own Token.
     */
    @FormUrlEncoded
    @POST("login/google")
    Call<Wrappers.Single<Token>> loginGoogle(@Field("token") String token);

    @FormUrlEncoded
    @POST("login/facebook")
    Call<Wrappers.Single<Token>> loginFacebook(@Field("token") String token);

    @FormUrlEncoded
    @POST("login/phone")
    Call<Wrappers.Single<Token>> loginPhone(@Field("token") String token);

    /**
     * Posts a device token as the form field token; nothing is read back.
     */
    @FormUrlEncoded
    @POST("devices")
    Call<Void> updateDevice(@Field("token") String token);

    @DELETE("clips/{id}")
    Call<Void> deleteClip(@Path("id") int id);

    /**
     * The same path serves both actions: POST follows, DELETE unfollows.
     */
    @POST("users/{id}/follow")
    Call<Void> follow(@Path("id") int id);

    @DELETE("users/{id}/follow")
    Call<Void> unfollow(@Path("id") int id);

    @GET("wallet")
    Call<Wrappers.Single<Balance>> getWallet();

    @GET("credits")
    Call<Wrappers.Paginated<Credit>> listCredits(@Query("page") int page);

    /**
     * Answers with a Redirect rather than a finished purchase.
     */
    @POST("credits/{id}/buy")
    Call<Wrappers.Single<Redirect>> buyCredit(@Path("id") int id);

    @GET("wallet/purchases")
    Call<Wrappers.Paginated<Order>> listPurchases(@Query("page") int page);

    @GET("wallet/transactions")
    Call<Wrappers.Paginated<Transaction>> listTransactions(@Query("page") int page);

    @GET("gifts/received")
    Call<Wrappers.Paginated<Gift>> listReceivedGifts(@Query("page") int page);

    /**
     * Each id goes as a repeated items[] field: [3, 5] posts items[]=3&items[]=5.
     */
    @FormUrlEncoded
    @POST("gifts/redeem")
    Call<Wrappers.Paginated<Gift>> redeemGifts(@Field("items[]") List<Integer> items);

    @GET("gifts/redemptions")
    Call<Wrappers.Paginated<Redemption>> listRedemptions(@Query("page") int page);

    /**
     * Retrofit leaves out null Integer and List arguments, so each of those filters is optional.
     * The three booleans are always sent. For user 7, page 2 and nothing else, the query is
     * user=7&mine=false&liked=false&saved=false&page=2.
     */
    @GET("clips")
    Call<Wrappers.Paginated<Clip>> listClips(@Query("first") Integer first, @Query("user") Integer user, @Query("mine") boolean mine, @Query("liked") boolean liked, @Query("saved") boolean saved, @Query("hashtags[]") List<String> hashtags, @Query("song") Integer song, @Query("sections[]") List<Integer> sections, @Query("page") int page);

    @GET("clips/{id}/comments")
    Call<Wrappers.Paginated<Comment>> listComments(@Path("id") int clipId, @Query("page") int page);

    @FormUrlEncoded
    @POST("clips/{id}/comments")
    Call<Wrappers.Single<Comment>> postComment(@Path("id") int clipId, @Field("text") String text);

    @DELETE("comments/{id}")
    Call<Void> deleteComment(@Path("id") int id);

    /**
     * A report carries a reason and a free message as separate form fields.
     */
    @FormUrlEncoded
    @POST("comments/{id}/reports")
    Call<Void> reportComment(@Path("id") int id, @Field("reason") String reason, @Field("message") String message);

    @GET("articles/sections")
    Call<Wrappers.Paginated<ArticleSection>> listArticleSections(@Query("page") int page);

    /**
     * A null or empty sections list adds no sections[] parameter, so the query is unfiltered.
     */
    @GET("articles")
    Call<Wrappers.Paginated<Article>> listArticles(@Query("sections[]") List<Integer> sections, @Query("page") int page);

    @GET("clips/sections")
    Call<Wrappers.Paginated<ClipSection>> listClipSections(@Query("page") int page);

    /** The current challenges. */
    @GET("discover")
    Call<Wrappers.Single<List<Challenge>>> discover();

    @GET("search/users")
    Call<Wrappers.Paginated<User>> searchUsers(@Query("q") String query, @Query("page") int page);

    @GET("search/songs")
    Call<Wrappers.Paginated<Song>> searchSongs(@Query("q") String query, @Query("page") int page);

    @GET("notifications")
    Call<Wrappers.Paginated<Notification>> listNotifications(@Query("page") int page);

    @GET("threads")
    Call<Wrappers.Paginated<Thread>> listThreads(@Query("page") int page);

    @GET("threads/{id}")
    Call<Wrappers.Single<Thread>> getThread(@Path("id") int id);

    /**
     * Messages of one thread, paged; the path id is the thread's id.
     */
    @GET("threads/{id}/messages")
    Call<Wrappers.Paginated<Message>> listMessages(@Path("id") int thread, @Query("page") int page);

    @FormUrlEncoded
    @POST("threads/{id}/messages")
    Call<Wrappers.Single<Message>> sendMessage(@Path("id") int thread, @Field("body") String body);

    /**
     * Unlike the other deletes, this one returns the raw ResponseBody.
     */
    @DELETE("messages/{id}")
    Call<ResponseBody> deleteMessage(@Path("id") int id);

    /**
     * As with follow, POST blocks and DELETE unblocks on the same path.
     */
    @POST("users/{id}/block")
    Call<Void> block(@Path("id") int id);

    @DELETE("users/{id}/block")
    Call<Void> unblock(@Path("id") int id);

    @GET("profile")
    Call<Wrappers.Single<User>> getMyProfile();

    /** Saves the own profile's fields; photo is null when unchanged. */
    @Multipart
    @POST("profile")
    Call<Wrappers.Single<User>> updateProfile(@PartMap Map<String, RequestBody> fields, @Part MultipartBody.Part photo);

    /**
     * The part carries its own name, set when the caller builds it, since the annotation gives
     * none.
     */
    @Multipart
    @POST("profile/verification")
    Call<Void> requestVerification(@Part MultipartBody.Part document);

    @GET("songs/sections")
    Call<Wrappers.Paginated<SongSection>> listSongSections(@Query("page") int page);

    /**
     * SongDataSource passes its selected sections here, and a null or empty list sends no filter.
     */
    @GET("songs")
    Call<Wrappers.Paginated<Song>> listSongs(@Query("sections[]") List<Integer> sections, @Query("page") int page);

    /**
     * The video and screenshot parts carry their own names and file names, while description and
     * song are named here. A null song leaves the song part out.
     */
    @Multipart
    @POST("clips")
    Call<Wrappers.Single<Clip>> uploadClip(@Part MultipartBody.Part video, @Part MultipartBody.Part screenshot,
                                          @Part("description") RequestBody description, @Part("song") Integer song);

    @GET("users/{id}")
    Call<Wrappers.Single<User>> getUserProfile(@Path("id") int id);

    @GET("users/{id}/followers")
    Call<Wrappers.Paginated<User>> listFollowers(@Path("id") int id, @Query("page") int page);

    @GET("users/{id}/following")
    Call<Wrappers.Paginated<User>> listFollowing(@Path("id") int id, @Query("page") int page);

    /**
     * Posts the other user's id and returns the resulting Thread.
     */
    @FormUrlEncoded
    @POST("threads")
    Call<Wrappers.Single<Thread>> createThread(@Field("user") int user);
}
