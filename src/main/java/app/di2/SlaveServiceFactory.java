/*
 * Creates ApiService from the master-qualified Retrofit, while AuthApi and HistoryApi come from
 * the slave one.
 */
package app.di2;

import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

import app.network.ApiService;
import retrofit2.Retrofit;

public final class SlaveServiceFactory extends h.o.c.h_2 implements h.o.b.c {
    public static final SlaveServiceFactory INSTANCE = new SlaveServiceFactory();

    public SlaveServiceFactory() {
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
        // The getMasterScope() lookup makes ApiService use the Retrofit from
        // NetworkModule.defaultInstance; Retrofit.create then generates the implementation from
        // the interface's annotations.
        return (ApiService) ((Retrofit) receiver.get(Reflection.getOrCreateKotlinClass(Retrofit.class), ScopeHolder.instance.getMasterScope(), null)).create(ApiService.class);
    }
}
