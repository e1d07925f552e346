// Stand-in for Kotlin's compiler helper kotlin.jvm.internal.Intrinsics under the shortened name the
// app's Java code calls (h.o.c.g). Each method hands on to kotlin-stdlib's Intrinsics.
package h.o.c;

import kotlin.jvm.internal.Intrinsics;

public final class g {
    private g() {
    }

    /** A non-null parameter was null: throws (Kotlin's parameter null check). */
    public static void a(String parameterName) {
        Intrinsics.checkNotNullParameter(null, parameterName);
    }

    /** A platform expression that must not be null: throws when value is null. */
    public static void a(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /** Kotlin's == on two references (null-safe equals). */
    public static boolean a(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /** A lateinit property was read before it was set: throws. */
    public static void b(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    /** The !! operator met null: throws. */
    public static void a() {
        Intrinsics.throwNpe();
    }
}
