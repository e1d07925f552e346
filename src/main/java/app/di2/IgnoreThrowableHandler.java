/*
 * A one-argument function object that accepts any non-null value and returns Unit without using
 * it.
 */
package app.di2;

import kotlin.Unit;

public final class IgnoreThrowableHandler extends h.o.c.h_2 implements h.o.b.b {
    public static final IgnoreThrowableHandler INSTANCE = new IgnoreThrowableHandler();

    public IgnoreThrowableHandler() {
        super(1);
    }

    @Override
    public Object a(Object it) {
        // A null argument skips the return and ends in throw null.
        if (it != null) {
            return Unit.INSTANCE;
        }
        h.o.c.g.a("it");
        throw null;
    }
}
