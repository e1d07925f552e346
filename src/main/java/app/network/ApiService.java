package app.network;

import java.util.List;

import app.data.PaginatedResponse;
import app.auth.model.MasterToken;
import app.user.model.User;

import kotlin.coroutines.Continuation;
import obralin.com.ua.core.features.main.models.Anime;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Retrofit form-encoded POST endpoints written as suspend functions. The trailing Continuation
 * receives the result, and the returned Object may be a suspension marker.
 */
public interface ApiService {
    @FormUrlEncoded
    @POST("gettoken")
    Object getToken(@Field("user") String user, @Field("pass") String pass, Continuation<? super MasterToken> continuation);

    @FormUrlEncoded
    @POST("userinfo")
    Object getUserInfo(@Field("token") String token, Continuation<? super List<User>> continuation);

    @FormUrlEncoded
    @POST("favorites")
    Object getFavorites(@Field("token") String token, Continuation<? super PaginatedResponse<Anime>> continuation);

    /**
     * id is sent as a string form field.
     */
    @FormUrlEncoded
    @POST("addfavorites")
    Object addFavorite(@Field("token") String token, @Field("id") String id, Continuation<Object> continuation);

    @FormUrlEncoded
    @POST("delfavorites")
    Object deleteFavorite(@Field("token") String token, @Field("id") String id, Continuation<Object> continuation);
}
