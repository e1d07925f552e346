/*
 * Definition factory that null-checks its Scope and DefinitionParameters, resolves the unqualified
 * VersionApi from the scope and wraps it in a new VersionRepository.
 */
package app.di2;

import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

import app.version.VersionApi;
import app.version.VersionRepository;

public final class AuthRepositoryFactory extends h.o.c.h_2 implements h.o.b.c {

    public static final AuthRepositoryFactory INSTANCE = new AuthRepositoryFactory();

    public AuthRepositoryFactory() {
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
            // The two nulls ask for no qualifier and no parameters, so a VersionApi must be
            // registered without a qualifier or this lookup fails.
            VersionApi versionApi = (VersionApi) $receiver.get(Reflection.getOrCreateKotlinClass(VersionApi.class), null, null);
            return new VersionRepository(versionApi);
        }
    }
}
