package app.di2;

import android.app.Application;
import android.content.Context;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public final class KoinStarter {

    public static final KoinStarter INSTANCE = new KoinStarter();

    /**
     * Loads the six app modules first, then the caller's modules. app and modules must be
     * non-null. A second call throws, because the global application reference is already set.
     */
    public final void start(Application app, k.a.b.i.a_2... modules) {
        try {
            if (app == null) {
                h.o.c.g.a("app");
                throw null;
            }
            if (modules == null) {
                h.o.c.g.a("modules");
                throw null;
            }
            k.a.b.i.a_2[] appModules = new k.a.b.i.a_2[6];
            int definitionCount = 0;
            appModules[0] = AppModules.appModule;
            appModules[1] = AppModules.networkModule;
            appModules[2] = AppModules.storageModule;
            appModules[3] = AppModules.databaseModule;
            appModules[4] = AppModules.versionModule;
            appModules[5] = AppModules.animeModule;
            Collection collection;
            if (appModules.length > 0) {
                collection = e.z.x.a(appModules);
            } else {
                collection = h.l.d_2.e;
            }
            if (collection == null) {
                h.o.c.g.a("$this$plus");
                throw null;
            }
            // Sized for both lists; for example, six app modules plus two extra gives capacity 8.
            ArrayList allModules = new ArrayList<>(collection.size() + modules.length);
            allModules.addAll(collection);
            allModules.addAll(e.z.x.a(modules));
            k.a.b.b koinApplication = k.a.b.b.c.a();
            if (k.a.b.d.a_2.a != null) {
                throw new k.a.b.f.d_2("A Koin Application has already been started");
            }
            // Set before any module loads, and nothing here clears it, so a failure later in start
            // still blocks another start.
            k.a.b.d.a_2.a = koinApplication;
            if (koinApplication == null) {
                h.o.c.g.a("$receiver");
                throw null;
            }
            new k.a.a.c.b(null, 1);
            if (app == null) {
                h.o.c.g.a("androidContext");
                throw null;
            }
            // Context and Application are registered as singletons before any module loads, so
            // module definitions can resolve them.
            if (k.a.b.b.c.b().a(k.a.b.h.b.INFO)) {
                k.a.b.b.c.b().c("[init] declare Android Context");
            }
            // Register the Android context and the application as singletons
            k.a.b.l.a_2 contextRegistry = koinApplication.a.b.a;
            k.a.a.b.a.a_2 contextProvider = new k.a.a.b.a.a_2(app);
            k.a.b.e.c contextKind = k.a.b.e.c.Single;
            k.a.b.e.b contextDefinition = new k.a.b.e.b<>(null, null, h.o.c.m_2.a(Context.class));
            contextDefinition.c = contextProvider;
            contextDefinition.a(contextKind);
            contextRegistry.a(contextDefinition);
            k.a.b.l.a_2 applicationRegistry = koinApplication.a.b.a;
            k.a.a.b.a.b applicationProvider = new k.a.a.b.a.b(app);
            k.a.b.e.c applicationKind = k.a.b.e.c.Single;
            k.a.b.e.b applicationDefinition = new k.a.b.e.b<>(null, null, h.o.c.m_2.a(Application.class));
            applicationDefinition.c = applicationProvider;
            applicationDefinition.a(applicationKind);
            applicationRegistry.a(applicationDefinition);
            // With INFO logging, loading is timed. The total counts root instances plus the
            // definitions in every scope. Otherwise modules load without timing.
            if (k.a.b.b.b_3.a(k.a.b.h.b.INFO)) {
                long startTime = System.nanoTime();
                k.a.b.b.a(koinApplication, allModules);
                double elapsed = System.nanoTime() - startTime;
                // Nanoseconds to milliseconds; for example, 2,500,000 ns gives 2.5 ms.
                double elapsedMillis = elapsed / 1E06;
                int instanceCount = koinApplication.a.b.a.a.size();
                Iterable definitions = koinApplication.a.a.a.values();
                h.o.c.g.a(definitions, "definitions.values");
                ArrayList definitionSizes = new ArrayList<>(e.z.x.a(definitions, 10));
                for (k.a.b.m.c scopeDefinition : (Iterable<k.a.b.m.c>) definitions) {
                    definitionSizes.add(scopeDefinition.a.size());
                }
                Iterator iterator = definitionSizes.iterator();
                while (iterator.hasNext()) {
                    definitionCount += ((Number) iterator.next()).intValue();
                }
                k.a.b.b.b_3.c("total " + (instanceCount + definitionCount) + " registered definitions");
                k.a.b.b.b_3.c("load modules in " + elapsedMillis + " ms");
            } else {
                koinApplication.a(allModules);
            }
            // koinApplication.a.a() runs after all modules are loaded in both branches; DEBUG only
            // adds timing.
            if (k.a.b.b.b_3.a(k.a.b.h.b.DEBUG)) {
                long startTime = System.nanoTime();
                koinApplication.a.a();
                double elapsed = System.nanoTime() - startTime;
                k.a.b.b.b_3.a("instances started in " + elapsed / 1E06 + " ms");
            } else {
                koinApplication.a.a();
            }
        } catch (Throwable throwable) {
            // Any Throwable, checked or not, propagates unchanged, without wrapping.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions raised by the Kotlin library without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
