package app.network;

import app.catalog.auth.AuthRequest;
import app.data.SlaveResponse;
import app.auth.model.SlaveToken;
import app.user.model.FcmRequest;

import kotlin.coroutines.Continuation;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface AuthApi {
    @POST("auth/token")
    Object requestAuthToken(@Body AuthRequest authRequest, Continuation<? super SlaveResponse<SlaveToken>> continuation);

    @POST("fcm/")
    Object sendFcmToken(@Body FcmRequest fcmRequest, Continuation<Object> continuation);
}
