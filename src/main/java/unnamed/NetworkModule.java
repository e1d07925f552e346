/*
 * Builds the two Retrofit clients the app registers for dependency injection: a plain one for the
 * master API, and one for the slave API that adds a bearer interceptor and a token authenticator.
 * Each shared NetworkModule instance is a two-argument function, and its variant decides which
 * builder invoke calls with Koin's scope and parameters. Both builders get LocalStorage and Gson
 * from the scope, use a fixed base URL when storage holds none, and register a Gson converter. The
 * slave builder also creates the session's auth API, so resolving it changes the shared
 * AuthSession.
 */
package unnamed;

import com.google.gson.Gson;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import okhttp3.Authenticator;
import okhttp3.OkHttpClient;

import java.util.List;
import java.util.Objects;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

import app.data.AuthSession;
import app.data.LocalStorage;
import app.di2.AppModules;
import app.di2.IgnoreThrowableHandler;
import app.auth.impl.BearerAuthInterceptor;
import app.auth.impl.ExtraHeaderSource;
import app.auth.impl.TokenAuthenticator;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class NetworkModule extends Lambda implements Function2 {
    /**
     * The constructor argument picks what each singleton builds: 0 builds the master Retrofit and
     * 1 builds the slave Retrofit.
     */
    public static final NetworkModule defaultInstance = new NetworkModule(0);
    public static final NetworkModule refreshInstance = new NetworkModule(1);
    /**
     * This is set once in the constructor, and invoke handles only the values 0 and 1.
     */
    public final int variant;

    public NetworkModule(int i) {
        // Arity 2 matches the scope and parameters that invoke receives.
        super(2);
        this.variant = i;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // For example, refreshInstance has variant 1, so invoke returns slaveRetrofit's result.
        switch (this.variant) {
            case 0:
                return masterRetrofit((Scope) p1, (DefinitionParameters) p2);
            case 1:
                return slaveRetrofit((Scope) p1, (DefinitionParameters) p2);
            default:
                // Throwing null raises a NullPointerException for any unhandled variant.
                throw null;
        }
    }

    private static Retrofit masterRetrofit(Scope $receiver, DefinitionParameters it) {
        // Both arguments must be non-null, because the Kotlin intrinsic throws on a null value
        // before the trailing throw null runs.
        if ($receiver == null) {
            Intrinsics.checkNotNullParameter($receiver, "$receiver");
            throw null;
        } else if (it != null) {
            // Each call gets a new client builder, so the master client carries none of the slave
            // client's auth settings.
            OkHttpClient.Builder httpClientBuilder = AppModules.httpClientBuilder();
            LocalStorage localStorage = (LocalStorage) $receiver.get(Reflection.getOrCreateKotlinClass(LocalStorage.class), null, null);
            Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
            String str = localStorage.masterBaseUrl;
            // A null stored URL falls back to the built-in default host.
            if (str == null) {
                str = "https://api.service.example/v1/";
            }
            retrofitBuilder.baseUrl(str);
            retrofitBuilder.client(httpClientBuilder.build());
            Gson gson = (Gson) $receiver.get(Reflection.getOrCreateKotlinClass(Gson.class), null, null);
            // Gson must resolve to a non-null instance, or construction fails with the
            // NullPointerException below.
            if (gson != null) {
                GsonConverterFactory factory = GsonConverterFactory.create(gson);
                List<Converter.Factory> converterFactories = retrofitBuilder.converterFactories();
                Objects.requireNonNull(factory, "factory == null");
                converterFactories.add(factory);
                return retrofitBuilder.build();
            }
            throw new NullPointerException("gson == null");
        } else {
            Intrinsics.checkNotNullParameter(it, "it");
            throw null;
        }
    }

    private static Retrofit slaveRetrofit(Scope $receiver, DefinitionParameters it) {
        if ($receiver == null) {
            Intrinsics.checkNotNullParameter($receiver, "$receiver");
            throw null;
        } else if (it != null) {
            OkHttpClient.Builder httpClientBuilder = AppModules.httpClientBuilder();
            AuthSession authSession = (AuthSession) $receiver.get(Reflection.getOrCreateKotlinClass(AuthSession.class), null, null);
            ExtraHeaderSource extraHeaderSource = (ExtraHeaderSource) $receiver.get(Reflection.getOrCreateKotlinClass(ExtraHeaderSource.class), null, null);
            LocalStorage localStorage = (LocalStorage) $receiver.get(Reflection.getOrCreateKotlinClass(LocalStorage.class), null, null);
            // The interceptor gets the session and the extra-header source, and OkHttp calls the
            // authenticator when a response demands authentication.
            httpClientBuilder.interceptors().add(new BearerAuthInterceptor(authSession, extraHeaderSource));
            httpClientBuilder.authenticator(new TokenAuthenticator(authSession, IgnoreThrowableHandler.INSTANCE));
            // The client is built before Retrofit so it can be copied below for the refresh
            // client.
            OkHttpClient client = httpClientBuilder.build();
            Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
            String str = localStorage.slaveBaseUrl;
            if (str == null) {
                str = "https://backup.service.example:8080/mobile/api/v1/";
            }
            retrofitBuilder.baseUrl(str);
            retrofitBuilder.client(client);
            Gson gson = (Gson) $receiver.get(Reflection.getOrCreateKotlinClass(Gson.class), null, null);
            if (gson != null) {
                GsonConverterFactory factory = GsonConverterFactory.create(gson);
                List<Converter.Factory> converterFactories = retrofitBuilder.converterFactories();
                Objects.requireNonNull(factory, "factory == null");
                converterFactories.add(factory);
                Retrofit retrofit = retrofitBuilder.build();
                // The refresh API uses a copy of the client without the token authenticator.
                Retrofit.Builder ktAuthRetrofit = retrofit.newBuilder();
                // newBuilder keeps the configured interceptors, so the copy still uses the bearer
                // interceptor. Replacing the authenticator with NONE means a rejected refresh call
                // does not start another refresh.
                OkHttpClient.Builder ktAuthOkHttp = client.newBuilder();
                Authenticator noAuthenticator = Authenticator.NONE;
                if (noAuthenticator == null) {
                    throw new NullPointerException("authenticator == null");
                }
                ktAuthOkHttp.authenticator(noAuthenticator);
                OkHttpClient ktAuthClient = ktAuthOkHttp.build();
                ktAuthRetrofit.client(ktAuthClient);
                // The auth API is created from the copied Retrofit and then stored on the shared
                // session, as a side effect of building the slave Retrofit.
                Object create = ktAuthRetrofit.build().create(AuthSession.AuthApi.class);
                Intrinsics.checkExpressionValueIsNotNull(create, "retrofit.newBuilder()\n  \u2026r.RefreshApi::class.java)");
                authSession.api = (AuthSession.AuthApi) create;
                // The caller gets the slave Retrofit that still has the token authenticator, not
                // the copy.
                return retrofit;
            }
            throw new NullPointerException("gson == null");
        } else {
            Intrinsics.checkNotNullParameter(it, "it");
            throw null;
        }
    }
}
