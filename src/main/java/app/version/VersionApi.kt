package app.version;

import retrofit2.http.GET;

import app.version.model.VersionResponse;

public interface VersionApi {

    /**
     * This is a full address on its own host, unlike the relative paths used by the other APIs.
     */
    @GET("http://service.example/version2.txt")
    suspend fun getVersion(): VersionResponse
}
