/*
 * Static accessor with no instances: of returns the ErrorBag field named cause that
 * WrappedException declares, not Throwable.getCause().
 */
package app.pelnodex.features.login.ui;

import app.pelnodex.error2.WrappedException;

import lib.android.base.core.errors.model.ErrorBag;

/**
 * Reads WrappedException's bag for Kotlin callers: there the field name cause clashes with
 * Throwable.cause, so Kotlin cannot tell which of the two is meant.
 */
final class ErrorBags {
    private ErrorBags() {
    }

    static ErrorBag of(WrappedException exception) {
        return exception.cause;
    }
}
