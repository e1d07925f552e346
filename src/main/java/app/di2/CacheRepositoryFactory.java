package app.di2;

import app.anime.sort.MainInteractor;
import app.anime.sort.MainRepository;
import app.network.UserInteractor;
import obralin.com.ua.core.extensions.db.AppDatabase;

public final class CacheRepositoryFactory extends h.o.c.h_2 implements h.o.b.c {
    public static final CacheRepositoryFactory INSTANCE = new CacheRepositoryFactory();

    public CacheRepositoryFactory() {
        super(2);
    }

    /**
     * MainInteractor pulls MainRepository from animeModule and UserInteractor from userModule, so
     * both modules must be loaded for this to resolve.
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
        // AppDatabase here is the same appModule single that MainRepository also receives.
        return new MainInteractor(e.z.x.b(receiver), (MainRepository) receiver.a(h.o.c.m_2.a(MainRepository.class), null, null), (UserInteractor) receiver.a(h.o.c.m_2.a(UserInteractor.class), null, null), (AppDatabase) receiver.a(h.o.c.m_2.a(AppDatabase.class), null, null));
    }
}
