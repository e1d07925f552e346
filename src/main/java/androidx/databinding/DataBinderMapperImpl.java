/*
 * Registers the app's mapper as this merged mapper's only child, so every layout lookup the
 * runtime makes is answered there or by that child's dependencies.
 */
package androidx.databinding;

/**
 * The app's entry mapper, which the data-binding compiler generates into every app module: the
 * runtime's DataBindingUtil loads this class by name and asks it for the binding of a layout. It
 * hands on to the app's mapper, app.databinding.DataBinderMapperImpl, and through that mapper's
 * collectDependencies() to the adapters library's one.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new app.databinding.DataBinderMapperImpl());
    }
}
