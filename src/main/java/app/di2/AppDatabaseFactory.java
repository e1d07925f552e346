/*
 * Builds the Room AppDatabase by hand. The database file is named "database" and lives in the
 * Android context taken from the Koin scope; there are no migrations, the journal mode is resolved
 * against the device, and the architecture-components IO executor runs the work. The generated
 * implementation class is found by naming convention, created by reflection and initialised with
 * the configuration.
 */
package app.di2;

import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.room.DatabaseConfiguration;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import java.util.concurrent.Executor;

import obralin.com.ua.core.extensions.db.AppDatabase;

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
            // The name is the constant "database", so this check always passes and the else branch
            // that rejects a blank name is not reached.
            if ("database".trim().length() != 0) {
                RoomDatabase.JournalMode journalMode = RoomDatabase.JournalMode.AUTOMATIC;
                // The migration container is empty: no migrations are registered, so a schema
                // version change has no migration path here.
                RoomDatabase.MigrationContainer migrationContainer = new RoomDatabase.MigrationContainer();

                // The context is checked before any configuration is built, so a null context
                // fails with a clear message.
                if (context == null) {
                    throw new IllegalArgumentException("Cannot provide null context for the database.");
                }

                Executor executor = ArchTaskExecutor.getIOThreadExecutor();

                FrameworkSQLiteOpenHelperFactory openHelperFactory = new FrameworkSQLiteOpenHelperFactory();
                // There are no callbacks, main-thread queries are off, and the one IO executor
                // serves as both the query and the transaction executor.
                DatabaseConfiguration configuration = new DatabaseConfiguration(context,
                        "database",
                        openHelperFactory,
                        migrationContainer,
                        null,
                        false,
                        resolve(journalMode, context),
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
                Package pkg = klass.getPackage();
                String canonicalName = klass.getCanonicalName();
                String fullPackage = pkg.getName();

                String implName;
                // Example: the canonical name obralin.com.ua.core.extensions.db.AppDatabase with
                // that package gives implName "AppDatabase" (the +1 skips the dot), so fullImpl is
                // "AppDatabase_Impl"; a nested Outer.Inner would become "Outer_Inner_Impl".
                if (fullPackage.length() > 0) {
                    implName = canonicalName.substring(fullPackage.length() + 1);
                } else {
                    implName = canonicalName;
                }

                String fullImpl = implName.replace('.', '_') + "_Impl";

                Object instance;
                StringBuilder message;
                try {
                    String className;
                    // A class in the default package gets no prefix, so no leading dot is added.
                    if (fullPackage.isEmpty()) {
                        className = fullImpl;
                    } else {
                        className = fullPackage + "." + fullImpl;
                    }

                    // newInstance needs an accessible no-argument constructor; each reflection
                    // failure below is rethrown as a RuntimeException that names the database
                    // class.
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
                RoomDatabase database = (RoomDatabase) instance;
                // init applies the configuration (open helper, journal mode, executors) before the
                // instance is returned, typed as AppDatabase.
                database.init(configuration);
                return (AppDatabase) database;
            } else {
                throw new IllegalArgumentException("Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder");
            }
        }
    }

    // RoomDatabase.JournalMode.resolve(Context) is not public: the same choice, WAL unless the
    // device is low on RAM, TRUNCATE otherwise.
    private static RoomDatabase.JournalMode resolve(RoomDatabase.JournalMode journalMode, Context context) {
        // Only AUTOMATIC is resolved, and any explicit mode passes through unchanged. Below API 19
        // the RAM check is skipped and WAL is chosen, and a null ActivityManager gives TRUNCATE.
        if (journalMode != RoomDatabase.JournalMode.AUTOMATIC) {
            return journalMode;
        }
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager != null && (Build.VERSION.SDK_INT < 19 || !manager.isLowRamDevice())) {
            return RoomDatabase.JournalMode.WRITE_AHEAD_LOGGING;
        }
        return RoomDatabase.JournalMode.TRUNCATE;
    }
}
