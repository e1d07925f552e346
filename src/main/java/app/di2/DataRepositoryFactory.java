/*
 * Builds MainRepository for animeModule by resolving six dependencies from the Koin scope in
 * constructor order: local storage, two Retrofit-backed APIs, the shared AnimeList, the platform
 * DownloadManager and the database.
 */
package app.di2;

import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

import android.app.DownloadManager;

import app.anime.sort.MainRepository;
import app.anime.remote.AnimeApi;
import app.anime.remote.HistoryApi;
import app.data.AnimeList;
import app.data.LocalStorage;
import obralin.com.ua.core.extensions.db.AppDatabase;

public final class DataRepositoryFactory extends h.o.c.h_2 implements h.o.b.c {
    public static final DataRepositoryFactory INSTANCE = new DataRepositoryFactory();

    public DataRepositoryFactory() {
        super(2);
    }

    @Override
    public Object a(Object receiverArg, Object paramsArg) {
        Scope receiver = (Scope) receiverArg;
        DefinitionParameters it = (DefinitionParameters) paramsArg;
        // A null receiver or parameters ends in an exception before any dependency is created.
        if (receiver == null) {
            h.o.c.g.a("$receiver");
            throw null;
        }
        if (it == null) {
            h.o.c.g.a("it");
            throw null;
        }
        // On a cold container, resolving HistoryApi also creates the slave-qualified Retrofit;
        // DownloadManager is looked up like the rest, by class with no qualifier, so the container
        // has to hold an unqualified definition for it too.
        return new MainRepository((LocalStorage) receiver.get(Reflection.getOrCreateKotlinClass(LocalStorage.class), null, null), (AnimeApi) receiver.get(Reflection.getOrCreateKotlinClass(AnimeApi.class), null, null), (HistoryApi) receiver.get(Reflection.getOrCreateKotlinClass(HistoryApi.class), null, null), (AnimeList) receiver.get(Reflection.getOrCreateKotlinClass(AnimeList.class), null, null), (DownloadManager) receiver.get(Reflection.getOrCreateKotlinClass(DownloadManager.class), null, null), (AppDatabase) receiver.get(Reflection.getOrCreateKotlinClass(AppDatabase.class), null, null));
    }
}
