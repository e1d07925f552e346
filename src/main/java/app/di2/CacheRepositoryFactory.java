/*
 * Creates the MainInteractor singleton for animeModule from the Android context and three
 * singletons resolved through the Koin scope.
 */
package app.di2;

import kotlin.jvm.internal.Reflection;
import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

import app.anime.sort.MainInteractor;
import app.anime.sort.MainRepository;
import app.network.UserInteractor;
import obralin.com.ua.core.extensions.db.AppDatabase;

public final class CacheRepositoryFactory extends h.o.c.h_2 implements h.o.b.c {
    public static final CacheRepositoryFactory INSTANCE = new CacheRepositoryFactory();

    public CacheRepositoryFactory() {
        super(2);
    }

    @Override
    public Object a(Object receiverArg, Object paramsArg) {
        // The casts assume Koin passes the scope first and the definition parameters second.
        Scope receiver = (Scope) receiverArg;
        DefinitionParameters it = (DefinitionParameters) paramsArg;
        // A null receiver goes to h.o.c.g.a with its parameter name and then to throw null, so
        // nothing is built.
        if (receiver == null) {
            h.o.c.g.a("$receiver");
            throw null;
        }
        if (it == null) {
            h.o.c.g.a("it");
            throw null;
        }
        // androidContext reads the Context registered with the container, so this factory needs a
        // container started with one; the other arguments resolve left to right, MainRepository
        // before UserInteractor before AppDatabase.
        return new MainInteractor(ModuleExtKt.androidContext(receiver), (MainRepository) receiver.get(Reflection.getOrCreateKotlinClass(MainRepository.class), null, null), (UserInteractor) receiver.get(Reflection.getOrCreateKotlinClass(UserInteractor.class), null, null), (AppDatabase) receiver.get(Reflection.getOrCreateKotlinClass(AppDatabase.class), null, null));
    }
}
