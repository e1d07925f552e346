/*
 * Definition factory that null-checks its Scope and DefinitionParameters, resolves the unqualified
 * VersionRepository and returns a new VersionUseCase wrapping it.
 */
package app.di2;

import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

import app.version.VersionRepository;
import app.version.VersionUseCase;

public final class AuthUseCaseFactory extends h.o.c.h_2 implements h.o.b.c {

    public static final AuthUseCaseFactory INSTANCE = new AuthUseCaseFactory();

    public AuthUseCaseFactory() {
        super(2);
    }

    @Override
    public Object a(Object o, Object o1) {
        Scope $receiver = (Scope) o;
        DefinitionParameters it = (DefinitionParameters) o1;
        if ($receiver == null) {
            h.o.c.g.a("$receiver");
            throw null;
        } else if (it == null) {
            h.o.c.g.a("it");
            throw null;
        } else {
            // The repository lookup itself goes through AuthRepositoryFactory's chain when that
            // factory is the registered definition, which in turn needs VersionApi.
            VersionRepository versionRepository = (VersionRepository) $receiver.get(Reflection.getOrCreateKotlinClass(VersionRepository.class), null, null);
            return new VersionUseCase(versionRepository);
        }
    }
}
