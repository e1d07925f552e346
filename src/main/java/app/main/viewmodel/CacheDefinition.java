/*
 * Koin factory for the SimpleCache definition in AppModuleKt. It builds a cache in the exo folder
 * under the application's cache directory and evicts least recently used entries once the cache
 * exceeds PlayerFactory.Companion.getMemoryBudget() bytes.
 */
package app.main.viewmodel;

import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;

import java.io.File;

import app.player.PlayerFactory;

public final class CacheDefinition extends h.o.c.h_2 implements h.o.b.c {
    public static final CacheDefinition INSTANCE = new CacheDefinition();

    public CacheDefinition() {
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
            File cacheFile = new File(ModuleExtKt.androidApplication(scope).getCacheDir(), "exo");
            // ExoPlayer refuses a second SimpleCache on the same folder, and the Single kind in
            // AppModuleKt keeps this factory to one call per container.
            return new SimpleCache(cacheFile, new LeastRecentlyUsedCacheEvictor(PlayerFactory.Companion.getMemoryBudget()));
        }
    }
}
