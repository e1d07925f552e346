/*
 * Starts Koin by hand. It merges six fixed AppModules with the caller's modules, creates a
 * KoinApplication and registers it as the global context, then declares the Application as both a
 * Context and an Application singleton. Next it loads all modules and creates eager instances. A
 * second start fails because the global context is already set, and with INFO logging the
 * definition count and module load time are reported, with DEBUG the eager-instance time.
 */
package app.di2;

import java.util.Collections;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import org.koin.core.KoinApplication;
import org.koin.core.context.GlobalContext;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.error.KoinAppAlreadyStartedException;
import org.koin.core.logger.Level;
import org.koin.core.module.Module;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.registry.BeanRegistry;
import org.koin.core.scope.Scope;
import org.koin.core.scope.ScopeDefinition;

import android.app.Application;
import android.content.Context;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public final class KoinStarter {

    public static final KoinStarter INSTANCE = new KoinStarter();

    /**
     * app and modules must be non-null; modules may be empty, in which case only the six built-in
     * modules load.
     */
    public final void start(Application app, Module... modules) {
        try {
            if (app == null) {
                h.o.c.g.a("app");
                throw null;
            }
            if (modules == null) {
                h.o.c.g.a("modules");
                throw null;
            }
            // The built-in modules come before the caller's in allModules; definitionCount stays 0
            // unless INFO logging adds up scope definitions.
            Module[] appModules = new Module[6];
            int definitionCount = 0;
            appModules[0] = AppModules.appModule;
            appModules[1] = AppModules.networkModule;
            appModules[2] = AppModules.userModule;
            appModules[3] = AppModules.navigationModule;
            appModules[4] = AppModules.versionModule;
            appModules[5] = AppModules.animeModule;
            Collection collection;
            if (appModules.length > 0) {
                collection = ArraysKt.asList(appModules);
            } else {
                collection = Collections.emptyList();
            }
            if (collection == null) {
                h.o.c.g.a("$this$plus");
                throw null;
            }
            // The list is sized exactly for both parts; for example, two caller modules give 6 + 2
            // = 8.
            ArrayList allModules = new ArrayList<>(collection.size() + modules.length);
            allModules.addAll(collection);
            allModules.addAll(ArraysKt.asList(modules));
            KoinApplication koinApplication = KoinApplication.create();
            // The check runs before GlobalContext.start, so a second call throws
            // KoinAppAlreadyStartedException and leaves the first application in place; the
            // KoinApplication just created is discarded.
            if (GlobalContext.getOrNull() != null) {
                throw new KoinAppAlreadyStartedException("A Koin Application has already been started");
            }
            GlobalContext.start(koinApplication);
            if (koinApplication == null) {
                h.o.c.g.a("$receiver");
                throw null;
            }
            if (app == null) {
                h.o.c.g.a("androidContext");
                throw null;
            }
            if (KoinApplication.Companion.getLogger().isAt(Level.INFO)) {
                KoinApplication.Companion.getLogger().info("[init] declare Android Context");
            }
            // Register the Android context and the application as singletons
            BeanRegistry contextRegistry = koinApplication.getKoin().getRootScope().getBeanRegistry();
            // Both lambdas return the same app object, so resolving Context or Application yields
            // one shared instance from the root scope's registry.
            Function2<Scope, DefinitionParameters, Context> contextProvider = (scope, parameters) -> app;
            Kind contextKind = Kind.Single;
            BeanDefinition contextDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(Context.class));
            contextDefinition.setDefinition(contextProvider);
            contextDefinition.setKind(contextKind);
            contextRegistry.saveDefinition(contextDefinition);
            BeanRegistry applicationRegistry = koinApplication.getKoin().getRootScope().getBeanRegistry();
            Function2<Scope, DefinitionParameters, Application> applicationProvider = (scope, parameters) -> app;
            Kind applicationKind = Kind.Single;
            BeanDefinition applicationDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(Application.class));
            applicationDefinition.setDefinition(applicationProvider);
            applicationDefinition.setKind(applicationKind);
            applicationRegistry.saveDefinition(applicationDefinition);
            // Loading is timed only at INFO level. The logged total adds the root-scope
            // definitions to those of every scope set; for example, 20 root definitions plus scope
            // sets of 3 and 2 log "total 25 registered definitions", and 4,500,000 ns logs 4.5 ms.
            if (KoinApplication.Companion.getLogger().isAt(Level.INFO)) {
                long startTime = System.nanoTime();
                koinApplication.modules(allModules);
                double elapsed = System.nanoTime() - startTime;
                double elapsedMillis = elapsed / 1E06;
                int instanceCount = koinApplication.getKoin().getRootScope().getBeanRegistry().getAllDefinitions().size();
                Iterable definitions = koinApplication.getKoin().getScopeRegistry().getScopeSets();
                h.o.c.g.a(definitions, "definitions.values");
                // The initial capacity uses the collection's size when one is available and 10
                // otherwise.
                ArrayList definitionSizes = new ArrayList<>(definitions instanceof Collection ? ((Collection) definitions).size() : 10);
                for (ScopeDefinition scopeDefinition : (Iterable<ScopeDefinition>) definitions) {
                    definitionSizes.add(scopeDefinition.getDefinitions().size());
                }
                Iterator iterator = definitionSizes.iterator();
                while (iterator.hasNext()) {
                    definitionCount += ((Number) iterator.next()).intValue();
                }
                KoinApplication.Companion.getLogger().info("total " + (instanceCount + definitionCount) + " registered definitions");
                KoinApplication.Companion.getLogger().info("load modules in " + elapsedMillis + " ms");
            } else {
                koinApplication.modules(allModules);
            }
            // Eager singletons are created last, after the Context and Application definitions and
            // all modules are registered, so their factories can resolve those.
            if (KoinApplication.Companion.getLogger().isAt(Level.DEBUG)) {
                long startTime = System.nanoTime();
                koinApplication.createEagerInstances();
                double elapsed = System.nanoTime() - startTime;
                KoinApplication.Companion.getLogger().debug("instances started in " + elapsed / 1E06 + " ms");
            } else {
                koinApplication.createEagerInstances();
            }
        } catch (Throwable throwable) {
            // The original throwable propagates as it is; the return type exists only for this
            // throw statement, since sneakyThrow never returns normally.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions raised by the Kotlin library without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so no cast check runs and the compiler needs no
        // throws declaration for checked types.
        throw (T) thrown;
    }
}
