/*
 * Resolves the application's Koin graph under Robolectric. Every listed definition must give back
 * one shared instance. The "master" and "slave" Retrofit clients must be separate objects. Their
 * base URLs come from the "storage" preferences when those hold addresses, and use HTTPS
 * otherwise. Each test uses the Koin already registered in GlobalContext instead of starting one,
 * and stop() clears it afterwards.
 */
package app.di2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.DownloadManager;

import app.anime.remote.AnimeApi;
import app.anime.remote.HistoryApi;
import app.anime.sort.MainInteractor;
import app.anime.sort.MainRepository;
import app.auth.contract.AuthContract;
import app.auth.impl.ExtraHeaderSource;
import app.common.JwtTokenParser;
import app.data.AuthSession;
import app.data.LocalStorage;
import app.network.ApiService;
import app.network.AuthApi;
import app.network.UserInteractor;
import app.network.UserRepository;
import app.version.VersionApi;
import app.version.VersionUseCase;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.google.gson.Gson;

import kotlin.jvm.internal.Reflection;

import obralin.com.ua.core.extensions.db.AppDatabase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.Koin;
import org.koin.core.context.GlobalContext;
import org.koin.core.qualifier.StringQualifier;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit2.Retrofit;
import ru.terrakok.cicerone.NavigatorHolder;
import ru.terrakok.cicerone.Router;

/** The app's dependency graph as App builds it through KoinStarter. */
@RunWith(RobolectricTestRunner.class)
public class KoinGraphTest {
    private Koin koin;

    /**
     * Converts the Java class to the Kotlin class that Koin keys on, then resolves the unqualified
     * definition. The two nulls mean no qualifier and no parameters.
     */
    private <T> T get(Class<T> type) {
        return koin.get(Reflection.getOrCreateKotlinClass(type), null, null);
    }

    /**
     * A SimpleCache locks its folder until it is released, so without this the next test's graph
     * could not build its own cache there. Since this goes through get(), a player and a cache the
     * test never touched are created here only to be released.
     */
    @After
    public void stop() {
        get(SimpleCache.class).release();
        get(SimpleExoPlayer.class).release();
        // Lets a later application start register its graph again.
        GlobalContext.stop();
    }

    @Test
    public void everySingletonResolvesOnceAndTheClientsFollowTheSettings() {
        Application app = RuntimeEnvironment.getApplication();
        // commit() writes synchronously, so both addresses are stored before any Retrofit lookup
        // below. They are only compared as text, never connected to.
        app.getSharedPreferences("storage", 0).edit()
                .putString("006", "http://127.0.0.1:9/master/").putString("007", "http://127.0.0.1:9/slave/").commit();
        koin = GlobalContext.get().getKoin();

        Class<?>[] singles = {LocalStorage.class, Gson.class, JwtTokenParser.class, AuthSession.class, ApiService.class,
                AuthApi.class, AnimeApi.class, HistoryApi.class, VersionApi.class, VersionUseCase.class,
                MainRepository.class, MainInteractor.class, UserRepository.class, UserInteractor.class, AppDatabase.class,
                Router.class, NavigatorHolder.class, SimpleExoPlayer.class, SimpleCache.class, DownloadManager.class,
                AuthContract.class, ExtraHeaderSource.class};
        for (Class<?> type : singles) {
            // Two lookups must return the very same object. The class name is the failure message,
            // so a broken definition names itself.
            assertSame(type.getName(), get(type), get(type));
        }
        // Both clients share the Retrofit type and differ only by string qualifier.
        Retrofit master = koin.get(Reflection.getOrCreateKotlinClass(Retrofit.class), new StringQualifier("master"), null);
        Retrofit slave = koin.get(Reflection.getOrCreateKotlinClass(Retrofit.class), new StringQualifier("slave"), null);
        assertNotSame(master, slave);
        assertEquals("http://127.0.0.1:9/master/", master.baseUrl().toString());
        assertEquals("http://127.0.0.1:9/slave/", slave.baseUrl().toString());
    }

    /** With no address stored, the signed-in (slave) client carries its bearer token over TLS, as the master one does. */
    @Test
    public void withoutStoredAddressesBothServersAreReachedOverHttps() {
        koin = GlobalContext.get().getKoin();
        assertTrue(((Retrofit) koin.get(Reflection.getOrCreateKotlinClass(Retrofit.class), new StringQualifier("master"), null)).baseUrl().isHttps());
        assertTrue(((Retrofit) koin.get(Reflection.getOrCreateKotlinClass(Retrofit.class), new StringQualifier("slave"), null)).baseUrl().isHttps());
    }
}
