package app.di2;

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

    /**
     * All six lookups pass a null qualifier. LocalStorage, AnimeList and AppDatabase come from
     * appModule, and AnimeApi and HistoryApi from animeModule.
     */
    @Override
    public Object a(Object receiverArg, Object paramsArg) {
        k.a.b.m.a_2 receiver = (k.a.b.m.a_2) receiverArg;
        k.a.b.j.a_2 it = (k.a.b.j.a_2) paramsArg;
        if (receiver == null) {
            h.o.c.g.a("$receiver");
            throw null;
        }
        if (it == null) {
            h.o.c.g.a("it");
            throw null;
        }
        // Arguments are evaluated left to right, so the first lookup that fails stops the ones
        // after it.
        return new MainRepository((LocalStorage) receiver.a(h.o.c.m_2.a(LocalStorage.class), null, null), (AnimeApi) receiver.a(h.o.c.m_2.a(AnimeApi.class), null, null), (HistoryApi) receiver.a(h.o.c.m_2.a(HistoryApi.class), null, null), (AnimeList) receiver.a(h.o.c.m_2.a(AnimeList.class), null, null), (DownloadManager) receiver.a(h.o.c.m_2.a(DownloadManager.class), null, null), (AppDatabase) receiver.a(h.o.c.m_2.a(AppDatabase.class), null, null));
    }
}
