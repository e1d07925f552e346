/*
 * Definition factory that null-checks its Scope and DefinitionParameters, resolves LocalStorage
 * from the scope and returns a new AuthSession built on it.
 */
package app.di2;

import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

import app.data.AuthSession;
import app.data.LocalStorage;

public final class AuthSessionFactory extends h.o.c.h_2 implements h.o.b.c {

    public static final AuthSessionFactory INSTANCE = new AuthSessionFactory();

    public AuthSessionFactory() {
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
            // LocalStorage is looked up with no qualifier or parameters; whether it is shared
            // between sessions depends on how its definition is declared.
            LocalStorage storage = (LocalStorage) $receiver.get(Reflection.getOrCreateKotlinClass(LocalStorage.class), null, null);
            return new AuthSession(storage);
        }
    }
}
