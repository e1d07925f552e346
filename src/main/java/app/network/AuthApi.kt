/*
 * Two POSTs that send a request object as the body: an AuthRequest that returns a SlaveToken, and
 * an FcmRequest whose reply is typed Any.
 */
package app.network;

import app.catalog.auth.AuthRequest;
import app.data.SlaveResponse;
import app.auth.model.SlaveToken;
import app.user.model.FcmRequest;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface AuthApi {
    @POST("auth/token")
    suspend fun requestAuthToken(@Body authRequest: AuthRequest): SlaveResponse<SlaveToken>

    @POST("fcm/")
    suspend fun sendFcmToken(@Body fcmRequest: FcmRequest): Any
}
