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
import u.d_2;

/**
 * The backend's REST endpoints. The stored token goes in the Authorization header.
 */
public interface ThreadApi {

    @GET("advertisements")
    d_2<Wrappers.Paginated<Advertisement>> getAdvertisements(@Query("page") int page);

    @GET("token")
    d_2<Wrappers.Single<User>> checkToken();

    @GET("promotions")
    d_2<Wrappers.Paginated<Promotion>> listPromotions(@Query("after") long after);

    @GET("gifts/items")
    d_2<Wrappers.Paginated<Item>> listItems(@Query("page") int page);

    @GET("users/find")
    d_2<Wrappers.Single<User>> findUser(@Query("username") String username);

    @FormUrlEncoded
    @POST("login/google")
    d_2<Wrappers.Single<Token>> loginGoogle(@Field("token") String token);

    @FormUrlEncoded
    @POST("login/facebook")
    d_2<Wrappers.Single<Token>> loginFacebook(@Field("token") String token);

    @FormUrlEncoded
    @POST("login/phone")
    d_2<Wrappers.Single<Token>> loginPhone(@Field("token") String token);

    @FormUrlEncoded
    @POST("devices")
    d_2<Void> updateDevice(@Field("token") String token);

    @DELETE("clips/{id}")
    d_2<Void> deleteClip(@Path("id") int id);

    @POST("users/{id}/follow")
    d_2<Void> follow(@Path("id") int id);

    @DELETE("users/{id}/follow")
    d_2<Void> unfollow(@Path("id") int id);

    @GET("wallet")
    d_2<Wrappers.Single<Balance>> getWallet();

    @GET("credits")
    d_2<Wrappers.Paginated<Credit>> listCredits(@Query("page") int page);

    @POST("credits/{id}/buy")
    d_2<Wrappers.Single<Redirect>> buyCredit(@Path("id") int id);

    @GET("wallet/purchases")
    d_2<Wrappers.Paginated<Order>> listPurchases(@Query("page") int page);

    @GET("wallet/transactions")
    d_2<Wrappers.Paginated<Transaction>> listTransactions(@Query("page") int page);

    @GET("gifts/received")
    d_2<Wrappers.Paginated<Gift>> listReceivedGifts(@Query("page") int page);

    @FormUrlEncoded
    @POST("gifts/redeem")
    d_2<Wrappers.Paginated<Gift>> redeemGifts(@Field("items[]") List<Integer> items);

    @GET("gifts/redemptions")
    d_2<Wrappers.Paginated<Redemption>> listRedemptions(@Query("page") int page);

    @GET("clips")
    d_2<Wrappers.Paginated<Clip>> listClips(@Query("first") Integer first, @Query("user") Integer user, @Query("mine") boolean mine, @Query("liked") boolean liked, @Query("saved") boolean saved, @Query("hashtags[]") List<String> hashtags, @Query("song") Integer song, @Query("sections[]") List<Integer> sections, @Query("page") int page);

    @GET("clips/{id}/comments")
    d_2<Wrappers.Paginated<Comment>> listComments(@Path("id") int clipId, @Query("page") int page);

    @FormUrlEncoded
    @POST("clips/{id}/comments")
    d_2<Wrappers.Single<Comment>> postComment(@Path("id") int clipId, @Field("text") String text);

    @DELETE("comments/{id}")
    d_2<Void> deleteComment(@Path("id") int id);

    @FormUrlEncoded
    @POST("comments/{id}/reports")
    d_2<Void> reportComment(@Path("id") int id, @Field("reason") String reason, @Field("message") String message);

    @GET("articles/sections")
    d_2<Wrappers.Paginated<ArticleSection>> listArticleSections(@Query("page") int page);

    @GET("articles")
    d_2<Wrappers.Paginated<Article>> listArticles(@Query("sections[]") List<Integer> sections, @Query("page") int page);

    @GET("clips/sections")
    d_2<Wrappers.Paginated<ClipSection>> listClipSections(@Query("page") int page);

    /** The current challenges. */
    @GET("discover")
    d_2<Wrappers.Single<List<Challenge>>> discover();

    @GET("search/users")
    d_2<Wrappers.Paginated<User>> searchUsers(@Query("q") String query, @Query("page") int page);

    @GET("search/songs")
    d_2<Wrappers.Paginated<Song>> searchSongs(@Query("q") String query, @Query("page") int page);

    @GET("notifications")
    d_2<Wrappers.Paginated<Notification>> listNotifications(@Query("page") int page);

    @GET("threads")
    d_2<Wrappers.Paginated<Thread>> listThreads(@Query("page") int page);

    @GET("threads/{id}")
    d_2<Wrappers.Single<Thread>> getThread(@Path("id") int id);

    @GET("threads/{id}/messages")
    d_2<Wrappers.Paginated<Message>> listMessages(@Path("id") int thread, @Query("page") int page);

    @FormUrlEncoded
    @POST("threads/{id}/messages")
    Call<Wrappers.Single<Message>> sendMessage(@Path("id") int thread, @Field("body") String body);

    @DELETE("messages/{id}")
    Call<ResponseBody> deleteMessage(@Path("id") int id);

    @POST("users/{id}/block")
    d_2<Void> block(@Path("id") int id);

    @DELETE("users/{id}/block")
    d_2<Void> unblock(@Path("id") int id);

    @GET("profile")
    d_2<Wrappers.Single<User>> getMyProfile();

    /** Saves the own profile's fields; photo is null when unchanged. */
    @Multipart
    @POST("profile")
    d_2<Wrappers.Single<User>> updateProfile(@PartMap Map<String, RequestBody> fields, @Part MultipartBody.Part photo);

    @Multipart
    @POST("profile/verification")
    d_2<Void> requestVerification(@Part MultipartBody.Part document);

    @GET("songs/sections")
    d_2<Wrappers.Paginated<SongSection>> listSongSections(@Query("page") int page);

    @GET("songs")
    d_2<Wrappers.Paginated<Song>> listSongs(@Query("sections[]") List<Integer> sections, @Query("page") int page);

    @Multipart
    @POST("clips")
    d_2<Wrappers.Single<Clip>> uploadClip(@Part MultipartBody.Part video, @Part MultipartBody.Part screenshot,
                                          @Part("description") RequestBody description, @Part("song") Integer song);

    @GET("users/{id}")
    d_2<Wrappers.Single<User>> getUserProfile(@Path("id") int id);

    @GET("users/{id}/followers")
    d_2<Wrappers.Paginated<User>> listFollowers(@Path("id") int id, @Query("page") int page);

    @GET("users/{id}/following")
    d_2<Wrappers.Paginated<User>> listFollowing(@Path("id") int id, @Query("page") int page);

    @FormUrlEncoded
    @POST("threads")
    d_2<Wrappers.Single<Thread>> createThread(@Field("user") int user);
}
