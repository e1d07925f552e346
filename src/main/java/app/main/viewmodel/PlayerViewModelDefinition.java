/*
 * Koin factory that AppModuleKt registers under AuthContract. It resolves the Application, a
 * Router and a Gson from the scope and builds an UpdateRepository from them.
 */
package app.main.viewmodel;

import android.app.Application;

import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

import com.google.gson.Gson;
import kotlin.jvm.internal.Reflection;
import ru.terrakok.cicerone.Router;

import app.main.network.update.UpdateRepository;

public final class PlayerViewModelDefinition extends h.o.c.h_2 implements h.o.b.c {
    public static final PlayerViewModelDefinition INSTANCE = new PlayerViewModelDefinition();

    public PlayerViewModelDefinition() {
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
            Application application = ModuleExtKt.androidApplication(scope);
            // The null qualifier and null parameters ask the scope for the default, unqualified
            // definitions of Router and Gson. Each must be declared in the container, or the
            // lookup fails before any repository is built.
            Router router = (Router) scope.get(Reflection.getOrCreateKotlinClass(Router.class), null, null);
            Gson serializer = (Gson) scope.get(Reflection.getOrCreateKotlinClass(Gson.class), null, null);
            return new UpdateRepository(application, router, serializer);
        }
    }
}
