package app.player.form;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

import lib.android.base.core.errors.model.ErrorBag;

/**
 * A form's errors, one message per field key, in the order they were added.
 */
public final class FormErrors implements ErrorBag {
    private final Map<String, String> errors;

    /** Bit 1 of defaults leaves errors at its default, a new empty map. */
    public FormErrors(Map<String, String> errors, int defaults) {
        this.errors = (defaults & 1) != 0 || errors == null ? new LinkedHashMap<>() : errors;
    }

    public void addError(String key, String message) {
        errors.put(key, message);
    }

    public boolean isEmpty() {
        return errors.isEmpty();
    }

    @Override
    public String describe(Context context) {
        return String.join("\n", errors.values());
    }
}
