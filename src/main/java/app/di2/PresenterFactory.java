package app.di2;

import app.network.LoginValidator;
import app.network.UserInteractor;
import app.network.UserRepository;
import app.version.VersionUseCase;

public final class PresenterFactory extends h.o.c.h_2 implements h.o.b.c {
    public static final PresenterFactory INSTANCE = new PresenterFactory();

    public PresenterFactory() {
        super(2);
    }

    /**
     * UserInteractor needs VersionUseCase from versionModule and a.a.h.c from appModule, so
     * userModule cannot resolve it on its own.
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
        // The LoginValidator passed here is the single that SettingsFactory creates.
        return new UserInteractor((UserRepository) receiver.a(h.o.c.m_2.a(UserRepository.class), null, null), (VersionUseCase) receiver.a(h.o.c.m_2.a(VersionUseCase.class), null, null), (LoginValidator) receiver.a(h.o.c.m_2.a(LoginValidator.class), null, null), (a.a.h.c) receiver.a(h.o.c.m_2.a(a.a.h.c.class), null, null));
    }
}
