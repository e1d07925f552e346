package app.main.viewmodel;

import e.z.x;

import f.e.b.a.h1.f0.k_2;
import f.e.b.a.h1.f0.m_2;

import java.io.File;

import app.player.PlayerFactory;

/**
 * Builds the cache object that AppModuleKt registers as Single under its own class.
 */
public final class CacheDefinition extends h.o.c.h_2 implements h.o.b.c {
    public static final CacheDefinition INSTANCE = new CacheDefinition();

    public CacheDefinition() {
        super(2);
    }

    @Override
    public Object a(Object receiver, Object parameters) {
        k.a.b.m.a_2 scope = (k.a.b.m.a_2) receiver;
        k.a.b.j.a_2 it = (k.a.b.j.a_2) parameters;
        if (scope == null) {
            h.o.c.g.a("$receiver");
            throw null;
        } else if (it == null) {
            h.o.c.g.a("it");
            throw null;
        } else {
            // Always uses the fixed subdirectory "exo" of the application cache dir, so every
            // instance points at the same place.
            File cacheFile = new File(x.a(scope).getCacheDir(), "exo");
            // The size limit is read from PlayerFactory.maxCacheSize() when this definition runs,
            // not when the module is built.
            return new m_2(cacheFile, new k_2(PlayerFactory.maxCacheSize()));
        }
    }
}
