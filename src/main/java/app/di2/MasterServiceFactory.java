/*
 * Creates the HistoryApi singleton by having the slave-qualified Retrofit generate an
 * implementation of the interface.
 */
package app.di2;

import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

import app.anime.remote.HistoryApi;
import retrofit2.Retrofit;

public final class MasterServiceFactory extends h.o.c.h_2 implements h.o.b.c {
    public static final MasterServiceFactory INSTANCE = new MasterServiceFactory();

    public MasterServiceFactory() {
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
        // The qualifier here is getSlaveScope(), so HistoryApi shares its client with AuthApi;
        // switching it to getMasterScope() would move HistoryApi onto the client behind
        // ApiService.
        return (HistoryApi) ((Retrofit) receiver.get(Reflection.getOrCreateKotlinClass(Retrofit.class), ScopeHolder.instance.getSlaveScope(), null)).create(HistoryApi.class);
    }
}
