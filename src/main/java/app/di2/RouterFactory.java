/*
 * Exposes the Router of the shared Cicerone as its own singleton, so a Router can be injected
 * without first resolving Cicerone.
 */
package app.di2;

import ru.terrakok.cicerone.BaseRouter;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

import ru.terrakok.cicerone.Cicerone;
import ru.terrakok.cicerone.Router;

public final class RouterFactory extends h.o.c.h_2 implements h.o.b.c {
    public static final RouterFactory INSTANCE = new RouterFactory();

    public RouterFactory() {
        super(2);
    }

    @Override
    public Object a(Object receiverArg, Object paramsArg) {
        Scope receiver = (Scope) receiverArg;
        DefinitionParameters it = (DefinitionParameters) paramsArg;
        // A null receiver or parameters ends in an exception before the Cicerone lookup.
        if (receiver == null) {
            h.o.c.g.a("$receiver");
            throw null;
        }
        if (it == null) {
            h.o.c.g.a("it");
            throw null;
        }
        // getRouter returns the router passed to Cicerone.create in CiceroneFactory, which is the
        // AuthWrapper instance.
        BaseRouter router = ((Cicerone) receiver.get(Reflection.getOrCreateKotlinClass(Cicerone.class), null, null)).getRouter();
        h.o.c.g.a(router, "get<Cicerone<Router>>().router");
        // The cast only succeeds if that router is a Router; if it is not, the first request for
        // Router throws ClassCastException.
        return (Router) router;
    }
}
