/*
 * Creates LoginValidator for userModule with no dependencies; the scope and parameters are only
 * tested against null, never read.
 */
package app.di2;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

import app.network.LoginValidator;

public final class SettingsFactory extends h.o.c.h_2 implements h.o.b.c {
    public static final SettingsFactory INSTANCE = new SettingsFactory();

    public SettingsFactory() {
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
        // Runs once per container because the definition is Single; PresenterFactory receives this
        // object.
        return new LoginValidator();
    }
}
