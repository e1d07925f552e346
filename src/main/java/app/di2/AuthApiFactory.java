/*
 * Definition factory that null-checks its Scope and DefinitionParameters, fetches the Retrofit
 * registered under the master-scope qualifier, and creates a VersionApi service proxy from it.
 */
package app.di2;

import org.koin.core.qualifier.StringQualifier;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

import app.version.VersionApi;

import retrofit2.Retrofit;

public final class AuthApiFactory extends h.o.c.h_2 implements h.o.b.c {

    public static final AuthApiFactory INSTANCE = new AuthApiFactory();

    public AuthApiFactory() {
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
            // The qualifier selects which registered Retrofit is used; each call creates a new
            // proxy from that Retrofit.
            StringQualifier qualifier = ScopeHolder.instance.getMasterScope();
            return (VersionApi) ((Retrofit) $receiver.get(Reflection.getOrCreateKotlinClass(Retrofit.class), qualifier, null)).create(VersionApi.class);
        }
    }
}
