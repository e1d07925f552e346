/*
 * Definition factory that null-checks its arguments and then builds a player through
 * PlayerFactory.Companion.createPlayer, using the Android application taken from the scope.
 */
package app.di2;

import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

import android.content.Context;

import app.player.PlayerFactory;

public final class CoreFactory extends h.o.c.h_2 implements h.o.b.c {

    public static final CoreFactory INSTANCE = new CoreFactory();

    public CoreFactory() {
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
            // androidApplication reads the Application that KoinStarter registers in the root
            // scope, so the player gets the application object rather than an activity.
            Context application = ModuleExtKt.androidApplication($receiver);
            return PlayerFactory.Companion.createPlayer(application);
        }
    }
}
