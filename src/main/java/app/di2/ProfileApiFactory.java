/*
 * Definition factory that null-checks its arguments, takes the Retrofit registered under the
 * master-scope qualifier, and creates an AnimeApi service proxy from it.
 */
package app.di2;

import org.koin.core.qualifier.StringQualifier;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

import app.anime.remote.AnimeApi;

import retrofit2.Retrofit;

public final class ProfileApiFactory extends h.o.c.h_2 implements h.o.b.c {

    public static final ProfileApiFactory INSTANCE = new ProfileApiFactory();

    public ProfileApiFactory() {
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
            // This is the same master-scope qualifier that AuthApiFactory uses, so both services
            // are created from the same qualified Retrofit definition.
            StringQualifier qualifier = ScopeHolder.instance.getMasterScope();
            return (AnimeApi) ((Retrofit) $receiver.get(Reflection.getOrCreateKotlinClass(Retrofit.class), qualifier, null)).create(AnimeApi.class);
        }
    }
}
