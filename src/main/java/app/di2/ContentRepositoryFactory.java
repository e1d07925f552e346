package app.di2;

import app.data.AnimeList;
import app.data.LocalStorage;
import app.network.ApiService;
import app.network.AuthApi;
import app.network.UserRepository;

public final class ContentRepositoryFactory extends h.o.c.h_2 implements h.o.b.c {
    public static final ContentRepositoryFactory INSTANCE = new ContentRepositoryFactory();

    public ContentRepositoryFactory() {
        super(2);
    }

    /**
     * UserRepository combines ApiService and AuthApi, built on different d0 clients (master and
     * slave), with LocalStorage and AnimeList from appModule.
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
        return new UserRepository((ApiService) receiver.a(h.o.c.m_2.a(ApiService.class), null, null), (LocalStorage) receiver.a(h.o.c.m_2.a(LocalStorage.class), null, null), (AnimeList) receiver.a(h.o.c.m_2.a(AnimeList.class), null, null), (AuthApi) receiver.a(h.o.c.m_2.a(AuthApi.class), null, null));
    }
}
