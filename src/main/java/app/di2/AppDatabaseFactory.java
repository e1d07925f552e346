package app.di2;

import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

import android.content.Context;

import java.util.concurrent.Executor;

import obralin.com.ua.core.extensions.db.AppDatabase;

/**
 * Builds AppDatabase by hand: configuration first, then the generated implementation class, then
 * applying the configuration to it.
 */
public final class AppDatabaseFactory extends h.o.c.h_2 implements h.o.b.c {

    public static final AppDatabaseFactory INSTANCE = new AppDatabaseFactory();

    public AppDatabaseFactory() {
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
            Context context = ModuleExtKt.androidContext($receiver);
            // A blank name is rejected; only a non-empty name reaches the file-backed database.
            if ("database".trim().length() != 0) {
                // AUTOMATIC is resolved against the context into a concrete journal mode before
                // configuration is built.
                e.v.i_2.b journalMode = e.v.i_2.b.AUTOMATIC;
                e.v.i_2.c migrationContainer = new e.v.i_2.c();

                // The context must be non-null.
                if (context == null) {
                    throw new IllegalArgumentException("Cannot provide null context for the database.");
                }

                // The same executor is passed for both executor slots of the configuration.
                Executor executor = e.c.a.a.a_2.b();

                e.x.a.g.d_2 openHelperFactory = new e.x.a.g.d_2();
                e.v.a_2 configuration = new e.v.a_2(context,
                        "database",
                        openHelperFactory,
                        migrationContainer,
                        null,
                        false,
                        journalMode.resolve(context),
                        executor,
                        executor,
                        false,
                        false,
                        true,
                        null,
                        null,
                        null);

                // The generated implementation is named <package>.<Outer_Inner>_Impl
                Class klass = AppDatabase.class;
                // For example, canonical a.b.Outer.Inner in package a.b becomes Outer.Inner, then
                // Outer_Inner_Impl, then a.b.Outer_Inner_Impl.
                Package pkg = klass.getPackage();
                String canonicalName = klass.getCanonicalName();
                String fullPackage = pkg.getName();

                String implName;
                if (fullPackage.length() > 0) {
                    // The +1 also drops the dot after the package name.
                    implName = canonicalName.substring(fullPackage.length() + 1);
                } else {
                    implName = canonicalName;
                }

                String fullImpl = implName.replace('.', '_') + "_Impl";

                Object instance;
                StringBuilder message;
                try {
                    String className;
                    // A class in the default package is looked up by its bare name.
                    if (fullPackage.isEmpty()) {
                        className = fullImpl;
                    } else {
                        className = fullPackage + "." + fullImpl;
                    }

                    // Needs an accessible no-argument constructor; each failure becomes a
                    // RuntimeException naming AppDatabase.
                    instance = Class.forName(className).newInstance();
                } catch (ClassNotFoundException exception) {
                    message = new StringBuilder();
                    message.append("cannot find implementation for ");
                    message.append(klass.getCanonicalName());
                    message.append(". ");
                    message.append(fullImpl);
                    message.append(" does not exist");
                    throw new RuntimeException(message.toString());
                } catch (IllegalAccessException exception) {
                    message = new StringBuilder();
                    message.append("Cannot access the constructor");
                    message.append(klass.getCanonicalName());
                    throw new RuntimeException(message.toString());
                } catch (InstantiationException exception) {
                    message = new StringBuilder();
                    message.append("Failed to create an instance of ");
                    message.append(klass.getCanonicalName());
                    throw new RuntimeException(message.toString());
                }
                e.v.i_2 database = (e.v.i_2) instance;
                // The configuration is applied before the instance is returned; the cast requires
                // the generated class to extend AppDatabase.
                database.b(configuration);
                return (AppDatabase) database;
            } else {
                throw new IllegalArgumentException("Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder");
            }
        }
    }
}
