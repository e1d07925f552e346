/*
 * Supplies the NavigatorHolder of the container's single Cicerone, so a navigator set on it
 * receives the commands sent through the Router from RouterFactory.
 */
package app.di2;

import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

import ru.terrakok.cicerone.Cicerone;

public final class NavigatorHolderFactory extends h.o.c.h_2 implements h.o.b.c {
    public static final NavigatorHolderFactory INSTANCE = new NavigatorHolderFactory();

    public NavigatorHolderFactory() {
        super(2);
    }

    @Override
    public Object a(Object receiverArg, Object paramsArg) {
        Scope receiver = (Scope) receiverArg;
        DefinitionParameters it = (DefinitionParameters) paramsArg;
        if (receiver == null) {
            h.o.c.g.a("$receiver");
            throw null;
        }
        if (it == null) {
            h.o.c.g.a("it");
            throw null;
        }
        // Requesting the holder first creates the Cicerone, and with it the AuthWrapper, if
        // neither exists yet.
        return ((Cicerone) receiver.get(Reflection.getOrCreateKotlinClass(Cicerone.class), null, null)).getNavigatorHolder();
    }
}
