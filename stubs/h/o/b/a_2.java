// Stand-in for kotlin.jvm.functions.Function0 under the shortened name the app's Java code uses
// (h.o.b.a_2), where a() stands for invoke(). An implementer overrides either a() or invoke();
// each one's default hands on to the other.
package h.o.b;

import kotlin.jvm.functions.Function0;

public interface a_2<R> extends Function0<R> {
    default R a() {
        return invoke();
    }

    @Override
    default R invoke() {
        return a();
    }
}
