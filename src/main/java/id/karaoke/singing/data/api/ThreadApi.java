package id.karaoke.singing.data.api;

import id.karaoke.singing.data.models.Advertisement;
import id.karaoke.singing.data.models.Clip;
import id.karaoke.singing.data.models.Item;
import id.karaoke.singing.data.models.Promotion;
import id.karaoke.singing.data.models.Song;
import id.karaoke.singing.data.models.SongSection;
import id.karaoke.singing.data.models.Token;
import id.karaoke.singing.data.models.User;
import id.karaoke.singing.data.models.Wrappers;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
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

    @GET("clips")
    d_2<Wrappers.Paginated<Clip>> listClips(@Query("first") Integer first, @Query("sections[]") List<Integer> sections, @Query("page") int page);

    @DELETE("clips/{id}")
    d_2<Void> deleteClip(@Path("id") int id);

    @POST("users/{id}/follow")
    d_2<Void> follow(@Path("id") int id);

    @DELETE("users/{id}/follow")
    d_2<Void> unfollow(@Path("id") int id);

    @GET("songs/sections")
    d_2<Wrappers.Paginated<SongSection>> listSongSections(@Query("page") int page);

    @GET("songs")
    d_2<Wrappers.Paginated<Song>> listSongs(@Query("sections[]") List<Integer> sections, @Query("page") int page);

    @Multipart
    @POST("clips")
    d_2<Wrappers.Single<Clip>> uploadClip(@Part MultipartBody.Part video, @Part MultipartBody.Part screenshot,
                                          @Part("description") RequestBody description, @Part("song") Integer song);
}
