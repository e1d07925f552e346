/*
 * Routes network failures: it logs each one, sends the router to NewsScreen on the main thread
 * when the cause chain holds a 401, and then runs the caller's handler. describe uses the shared
 * Gson to pull a readable message from an error body, falling back to the exception's text.
 */
package app.main.network.update;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.IOException;

import app.auth.contract.AuthContract;
import app.navigation.screens.NewsScreen;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import okhttp3.ResponseBody;
import retrofit2.HttpException;
import ru.terrakok.cicerone.Router;
import ru.terrakok.cicerone.Screen;

/**
 * The AuthContract that AppModuleKt registers: the catcher to which the favourites and history
 * screens hand their failures. An authorisation failure, that is an HTTP 401 from either server
 * or the IOException("401") that TokenAuthenticator throws once the stored credentials are gone,
 * opens the login screen (NewsScreen, which shows LoginFragment) through the router. The caller's
 * handler runs in every case, so the screen still shows its own message.
 */
public final class UpdateRepository implements AuthContract {
    private static final String TAG = "UpdateRepository";

    public final Application application;
    public final Router router;
    public final Gson gson;

    public UpdateRepository(Application application, Router router, Gson gson) {
        this.application = application;
        this.router = router;
        this.gson = gson;
    }

    @Override
    public void handleFailure(Throwable throwable, Function0<Unit> handler) {
        if (isAuthFailure(throwable)) {
            Log.w(TAG, "authorisation failed, opening the login screen: " + describe(throwable));
            Screen login = new NewsScreen();
            // Compares loopers to see whether this is the main thread. There navigation runs now;
            // elsewhere it is posted and runs after the handler below has been called.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                router.navigateTo(login);
            } else {
                // The router drives fragment transactions, which belong on the main thread.
                new Handler(Looper.getMainLooper()).post(() -> router.navigateTo(login));
            }
        } else {
            Log.w(TAG, "call failed: " + describe(throwable));
        }
        if (handler != null) {
            handler.invoke();
        }
    }

    /** A 401 anywhere in the cause chain, as an HTTP status or as TokenAuthenticator's "401". */
    public static boolean isAuthFailure(Throwable throwable) {
        // Walks the cause chain and stops at its end or at a throwable that reports itself as its
        // own cause. For example, a RuntimeException wrapping HttpException(401) matches on the
        // second step.
        for (Throwable t = throwable; t != null; t = t.getCause() == t ? null : t.getCause()) {
            if (t instanceof HttpException && ((HttpException) t).code() == 401) {
                return true;
            }
            // Only a message that is exactly "401" counts; null or any other text does not.
            if (t instanceof IOException && "401".equals(t.getMessage())) {
                return true;
            }
        }
        return false;
    }

    /** The server's {"error": ...} message when the failure carries one, else the exception. */
    private String describe(Throwable throwable) {
        if (throwable instanceof HttpException) {
            retrofit2.Response<?> response = ((HttpException) throwable).response();
            // response() may be null, and then there is no body to read.
            ResponseBody body = response == null ? null : response.errorBody();
            if (body != null) {
                try {
                    // string() reads the body to its end and can do so only once. Any failure
                    // here, including text that is not JSON, is caught below.
                    JsonObject error = gson.fromJson(body.string(), JsonObject.class);
                    // A missing "error" key, or a null result from an empty body, falls through to
                    // the exception's own text.
                    if (error != null && error.has("error")) {
                        return error.get("error").getAsString();
                    }
                } catch (Exception ignored) {
                    // Not JSON: fall back to the exception itself.
                }
            }
        }
        // String.valueOf turns a null throwable into "null" instead of throwing.
        return String.valueOf(throwable);
    }
}
