/*
 * Unchecked exception that carries an ErrorBag in its own field; the constructor refuses a null
 * bag.
 */
package app.pelnodex.error2;

import h.o.c.g;

import lib.android.base.core.errors.model.ErrorBag;

public final class WrappedException extends RuntimeException {
    public final ErrorBag cause;
    public WrappedException(ErrorBag bag) {
        super();
        if (bag == null) {
            g.a("bag");
            throw null;
        }
        this.cause = bag;
    }
}
