/*
 * Builds UserInteractor from four unqualified singletons resolved through the Koin scope;
 * CacheRepositoryFactory in turn requests UserInteractor when it builds MainInteractor.
 */
package app.di2;

import app.common.JwtTokenParser;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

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
     * UserInteractor needs VersionUseCase from versionModule and JwtTokenParser from appModule, so
     * userModule cannot resolve it on its own.
     */
    @Override
    public Object a(Object receiverArg, Object paramsArg) {
        Scope receiver = (Scope) receiverArg;
        DefinitionParameters it = (DefinitionParameters) paramsArg;
        // A null receiver or parameters ends in an exception before any lookup.
        if (receiver == null) {
            h.o.c.g.a("$receiver");
            throw null;
        }
        if (it == null) {
            h.o.c.g.a("it");
            throw null;
        }
        // Arguments resolve left to right: on a cold container UserRepository comes first and
        // creates ApiService, AuthApi and both Retrofit instances, then VersionUseCase,
        // LoginValidator and JwtTokenParser; later requests reuse these Single instances.
        return new UserInteractor((UserRepository) receiver.get(Reflection.getOrCreateKotlinClass(UserRepository.class), null, null), (VersionUseCase) receiver.get(Reflection.getOrCreateKotlinClass(VersionUseCase.class), null, null), (LoginValidator) receiver.get(Reflection.getOrCreateKotlinClass(LoginValidator.class), null, null), (JwtTokenParser) receiver.get(Reflection.getOrCreateKotlinClass(JwtTokenParser.class), null, null));
    }
}
