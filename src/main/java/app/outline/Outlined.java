/*
 * Two stateless static helpers: one sets a Koin definition's kind and builds its Options, and the
 * other just wraps the StringBuilder constructor.
 */
package app.outline;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;

/**
 * Small helpers that callers share: the options of a Koin definition (DiModule) and a
 * StringBuilder started with a text (toString of SelectionAdapter's state).
 */
public final class Outlined {
    private Outlined() {
    }

    /**
     * Sets the definition's kind and returns the options it is declared with. The mask holds
     * Kotlin's default-argument bits: bit 0 set means createdAtStart takes its default (false).
     */
    public static Options createOptions(BeanDefinition<?> definition, Kind kind, boolean createdAtStart, boolean override, int mask) {
        definition.setKind(kind);
        // Example: mask 1 with createdAtStart true gives Options(false, override), while mask 0
        // keeps true. override ignores the mask.
        return new Options((mask & 1) == 0 && createdAtStart, override);
    }

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }
}
