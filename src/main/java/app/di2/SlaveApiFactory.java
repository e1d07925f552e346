/*
 * Creates AuthApi by having the slave-qualified Retrofit generate an implementation of the
 * interface; ContentRepositoryFactory passes it to UserRepository.
 */
package app.di2;

import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

import app.network.AuthApi;
import retrofit2.Retrofit;

public final class SlaveApiFactory extends h.o.c.h_2 implements h.o.b.c {
    public static final SlaveApiFactory INSTANCE = new SlaveApiFactory();

    public SlaveApiFactory() {
        super(2);
    }

    @Override
    public Object a(Object receiverArg, Object paramsArg) {
        Scope receiver = (Scope) receiverArg;
        DefinitionParameters it = (DefinitionParameters) paramsArg;
        // A null receiver or parameters ends in an exception before the Retrofit lookup.
        if (receiver == null) {
            h.o.c.g.a("$receiver");
            throw null;
        }
        if (it == null) {
            h.o.c.g.a("it");
            throw null;
        }
        // Shares the slave client with HistoryApi, so that Retrofit's configuration applies to
        // both; requesting AuthApi first also creates the client.
        return (AuthApi) ((Retrofit) receiver.get(Reflection.getOrCreateKotlinClass(Retrofit.class), ScopeHolder.instance.getSlaveScope(), null)).create(AuthApi.class);
    }
}
