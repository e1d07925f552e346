/*
 * Retrofit suspend endpoints of the catalogue server: a form POST for an anime's playlist, a GET
 * for the schedule, a paged GET of the latest titles, and form POSTs for one title's info and for
 * search. A reply outside the 2xx range is thrown as HttpException.
 */
package app.anime.remote;

import retrofit2.http.Field;

import app.data.PaginatedResponse;
import app.catalog.ScheduleEntry;

import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import obralin.com.ua.core.features.main.models.Anime;
import obralin.com.ua.core.features.main.models.Series;

public interface AnimeApi {

    @FormUrlEncoded
    @POST("playlist")
    suspend fun fetchPlaylist(@Field("id") animeId: Long): List<Series>

    @GET("rasp")
    suspend fun fetchSchedule(): List<ScheduleEntry>

    /**
     * Results are paged by pageNum and pageSize, and authToken is sent as its own named value.
     */
    @GET("last")
    suspend fun fetchLatest(@Query("token") authToken: String?, @Query("page") pageNum: Int, @Query("quantity") pageSize: Int,
                            @Query("filter") filter: String?): PaginatedResponse<Anime>

    @FormUrlEncoded
    @POST("info")
    suspend fun fetchInfo(@Field("id") id: String): PaginatedResponse<Anime>

    /**
     * Null arguments are left out of the form, so any mix of genre, year, format and name narrows
     * the search.
     */
    @FormUrlEncoded
    @POST("search")
    suspend fun searchAnime(@Field("gen") genre: String?, @Field("year") year: Int?, @Field("cat") format: Int?,
                            @Field("name") name: String?): PaginatedResponse<Anime>
}
