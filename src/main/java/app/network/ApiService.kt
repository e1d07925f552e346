/*
 * Retrofit endpoints of the account server: one trades user name and password for a MasterToken,
 * and the rest take a token to fetch user info and to list, add or remove favourites. All are form
 * POSTs, so credentials and token travel in the request body, not the URL.
 */
package app.network;

import app.data.PaginatedResponse;
import app.auth.model.MasterToken;
import app.user.model.User;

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
    suspend fun getToken(@Field("user") user: String, @Field("pass") pass: String): MasterToken

    /**
     * A null token is left out of the form entirely.
     */
    @FormUrlEncoded
    @POST("userinfo")
    suspend fun getUserInfo(@Field("token") token: String?): List<User>

    @FormUrlEncoded
    @POST("favorites")
    suspend fun getFavorites(@Field("token") token: String?): PaginatedResponse<Anime>

    /**
     * id is sent as a string form field.
     */
    @FormUrlEncoded
    @POST("addfavorites")
    suspend fun addFavorite(@Field("token") token: String?, @Field("id") id: String): Any

    @FormUrlEncoded
    @POST("delfavorites")
    suspend fun deleteFavorite(@Field("token") token: String?, @Field("id") id: String): Any
}
