/*
 * Creates the container's single Cicerone around a new AuthWrapper; the Router and NavigatorHolder
 * in the navigation module both come from this one object.
 */
package app.di2;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

import app.auth.wrapper.AuthWrapper;
import ru.terrakok.cicerone.Cicerone;

public final class CiceroneFactory extends h.o.c.h_2 implements h.o.b.c {
    public static final CiceroneFactory INSTANCE = new CiceroneFactory();

    public CiceroneFactory() {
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
        // A fresh AuthWrapper per call, but as a Single definition this runs once per container.
        return Cicerone.create(new AuthWrapper());
    }
}
