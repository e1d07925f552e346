package lib.android.base.core.errors.model;

import android.content.Context;

/**
 * Errors that a screen shows to the user as one text.
 */
public interface ErrorBag {
    String describe(Context context);
}
