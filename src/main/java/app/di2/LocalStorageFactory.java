/*
 * Definition factory that null-checks its arguments and builds a new LocalStorage on the Android
 * application from the scope; the constructor reads and writes preferences straight away.
 */
package app.di2;

import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

import android.content.Context;

import app.data.LocalStorage;

public final class LocalStorageFactory extends h.o.c.h_2 implements h.o.b.c {

    public static final LocalStorageFactory INSTANCE = new LocalStorageFactory();

    public LocalStorageFactory() {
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
            // Using the application rather than an activity keeps the storage's context valid for
            // the life of the process.
            Context context = ModuleExtKt.androidApplication($receiver);
            return new LocalStorage(context);
        }
    }
}
