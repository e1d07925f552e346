/*
 * Retrofit suspend endpoints for watch progress: reading one anime's per-series history, saving
 * progress for it from a request body, and listing anime watched before a point given as text.
 */
package app.anime.remote;

import retrofit2.http.Body;

import app.data.SlaveResponse;
import app.catalog.auth.HistoryBodyRequest;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import obralin.com.ua.core.features.main.models.Anime;
import obralin.com.ua.core.features.main.models.SeriesHistory;

/**
 * getHistory and saveHistory share the "history/{id}" path, and the id is substituted into it.
 */
public interface HistoryApi {

    @GET("history/{id}")
    suspend fun getHistory(@Path("id") id: Long): SlaveResponse<List<SeriesHistory>>

    @POST("history/{id}")
    suspend fun saveHistory(@Path("id") animeId: Long, @Body request: HistoryBodyRequest): Any

    /**
     * A null before is dropped from the query, so the plain list is requested.
     */
    @GET("history/")
    suspend fun getHistoryBefore(@Query("before") before: String?): SlaveResponse<List<Anime>>
}
