/*
 * Definition factory that checks that its Koin Scope and DefinitionParameters arguments are
 * non-null and then returns a new, empty AnimeList on every call.
 */
package app.di2;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

import app.data.AnimeList;

public final class AnimeListFactory extends h.o.c.h_2 implements h.o.b.c {

    public static final AnimeListFactory INSTANCE = new AnimeListFactory();

    public AnimeListFactory() {
        super(2);
    }

    @Override
    public Object a(Object o, Object o1) {
        Scope $receiver = (Scope) o;
        DefinitionParameters it = (DefinitionParameters) o1;
        // Neither argument is used beyond this null check.
        if ($receiver == null) {
            h.o.c.g.a("$receiver");
            throw null;
        } else if (it == null) {
            h.o.c.g.a("it");
            throw null;
        } else {
            return new AnimeList();
        }
    }
}
