package app.support;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

import org.koin.androidx.viewmodel.dsl.ModuleExtKt;
import org.koin.core.definition.BeanDefinition;

/**
 * Small helpers that callers share: marking a Koin definition as a view model (DiModule) and a
 * lazy value (SelectionAdapter).
 */
public final class Helpers {
    private Helpers() {
    }

    /** Marks the definition as a view model, as koin-androidx-viewmodel's viewModel { } does. */
    public static void finishDefinition(BeanDefinition<?> definition) {
        ModuleExtKt.setIsViewModel(definition);
    }

    /** A synchronized lazy value, computed by initializer on first use. */
    public static <T> Lazy<T> lazy(Function0<? extends T> initializer) {
        return LazyKt.lazy(initializer);
    }
}
