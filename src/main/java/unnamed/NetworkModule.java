package unnamed;

import f.e.d.Gson;

import h.o.b.Function2;
import h.o.c.Intrinsics;
import h.o.c.Lambda;
import h.o.c.Reflection;

import i.Authenticator;
import i.OkHttpClient;

import java.util.List;

import k.a.b.j.a_2;
import k.a.b.m.Scope;

import app.data.AuthSession;
import app.data.LocalStorage;
import app.di2.AppModules;
import app.di2.IgnoreThrowableHandler;
import app.auth.impl.BearerAuthInterceptor;
import app.auth.impl.ExtraHeaderSource;
import app.auth.impl.TokenAuthenticator;

import m.Converter;
import m.Retrofit;
import m.Utils;
import m.i0.a.GsonConverterFactory;

public final class NetworkModule extends Lambda implements Function2 {
    public static final NetworkModule defaultInstance = new NetworkModule(0);
    public static final NetworkModule refreshInstance = new NetworkModule(1);
    public final int variant;

    public NetworkModule(int i) {
        super(2);
        this.variant = i;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.variant) {
            case 0:
                return defaultModule((Scope) p1, (a_2) p2);
            case 1:
                return refreshModule((Scope) p1, (a_2) p2);
            default:
                throw null;
        }
    }

    private static Retrofit defaultModule(Scope $receiver, a_2 it) {
        if ($receiver == null) {
            Intrinsics.throwParameterIsNullException("$receiver");
            throw null;
        } else if (it != null) {
            OkHttpClient.Builder httpClientBuilder = AppModules.newHttpClientBuilder();
            LocalStorage localStorage = (LocalStorage) $receiver.get(Reflection.getOrCreateKotlinClass(LocalStorage.class), null, null);
            Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
            String str = localStorage.cachedSession;
            if (str == null) {
                str = "https://api.service.example/v1/";
            }
            retrofitBuilder.baseUrl(str);
            retrofitBuilder.client(new OkHttpClient(httpClientBuilder));
            Gson gson = (Gson) $receiver.get(Reflection.getOrCreateKotlinClass(Gson.class), null, null);
            if (gson != null) {
                GsonConverterFactory factory = new GsonConverterFactory(gson);
                List<Converter.Factory> converterFactories = retrofitBuilder.converterFactories;
                Utils.checkNotNull(factory, "factory == null");
                converterFactories.add(factory);
                return retrofitBuilder.build();
            }
            throw new NullPointerException("gson == null");
        } else {
            Intrinsics.throwParameterIsNullException("it");
            throw null;
        }
    }

    private static Retrofit refreshModule(Scope $receiver, a_2 it) {
        if ($receiver == null) {
            Intrinsics.throwParameterIsNullException("$receiver");
            throw null;
        } else if (it != null) {
            OkHttpClient.Builder httpClientBuilder = AppModules.newHttpClientBuilder();
            AuthSession authSession = (AuthSession) $receiver.get(Reflection.getOrCreateKotlinClass(AuthSession.class), null, null);
            ExtraHeaderSource extraHeaderSource = (ExtraHeaderSource) $receiver.get(Reflection.getOrCreateKotlinClass(ExtraHeaderSource.class), null, null);
            LocalStorage localStorage = (LocalStorage) $receiver.get(Reflection.getOrCreateKotlinClass(LocalStorage.class), null, null);
            httpClientBuilder.interceptors.add(new BearerAuthInterceptor(authSession, extraHeaderSource));
            httpClientBuilder.authenticator = new TokenAuthenticator(authSession, IgnoreThrowableHandler.INSTANCE);
            OkHttpClient client = new OkHttpClient(httpClientBuilder);
            Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
            String str = localStorage.cachedUser;
            if (str == null) {
                str = "http://backup.service.example:8080/mobile/api/v1/";
            }
            retrofitBuilder.baseUrl(str);
            retrofitBuilder.client(client);
            Gson gson = (Gson) $receiver.get(Reflection.getOrCreateKotlinClass(Gson.class), null, null);
            if (gson != null) {
                GsonConverterFactory factory = new GsonConverterFactory(gson);
                List<Converter.Factory> converterFactories = retrofitBuilder.converterFactories;
                Utils.checkNotNull(factory, "factory == null");
                converterFactories.add(factory);
                Retrofit retrofit = retrofitBuilder.build();
                // The refresh API uses a copy of the client without the token authenticator.
                Retrofit.Builder ktAuthRetrofit = new Retrofit.Builder(retrofit);
                OkHttpClient.Builder ktAuthOkHttp = new OkHttpClient.Builder(client);
                Authenticator noAuthenticator = Authenticator.NONE;
                if (noAuthenticator == null) {
                    throw new NullPointerException("authenticator == null");
                }
                ktAuthOkHttp.authenticator = noAuthenticator;
                OkHttpClient ktAuthClient = new OkHttpClient(ktAuthOkHttp);
                ktAuthRetrofit.client(ktAuthClient);
                Object create = ktAuthRetrofit.build().create(AuthSession.RefreshApi.class);
                Intrinsics.checkExpressionValueIsNotNull(create, "retrofit.newBuilder()\n  \u2026r.RefreshApi::class.java)");
                authSession.refreshApi = (AuthSession.RefreshApi) create;
                return retrofit;
            }
            throw new NullPointerException("gson == null");
        } else {
            Intrinsics.throwParameterIsNullException("it");
            throw null;
        }
    }
}
