/*
 * Koin factory that AppModuleKt registers under ExtraHeaderSource. It resolves LocalStorage from
 * the scope and returns a HeaderInterceptor built from that storage and the constant 21102.
 */
package app.main.viewmodel;

import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

import app.data.LocalStorage;

import app.network.auth.HeaderInterceptor;

public final class ProgressDefinition extends h.o.c.h_2 implements h.o.b.c {
    public static final ProgressDefinition INSTANCE = new ProgressDefinition();

    public ProgressDefinition() {
        super(2);
    }

    @Override
    public Object a(Object receiver, Object parameters) {
        Scope scope = (Scope) receiver;
        DefinitionParameters it = (DefinitionParameters) parameters;
        // A null receiver or null parameters lead to h.o.c.g.a followed by throw null, which
        // raises a NullPointerException.
        if (scope == null) {
            h.o.c.g.a("$receiver");
            throw null;
        } else if (it == null) {
            h.o.c.g.a("it");
            throw null;
        } else {
            // LocalStorage must be declared in the container, or the lookup fails before any
            // interceptor is built.
            LocalStorage storage = (LocalStorage) scope.get(Reflection.getOrCreateKotlinClass(LocalStorage.class), null, null);
            return new HeaderInterceptor(storage, 21102);
        }
    }
}
