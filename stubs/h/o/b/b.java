// Stand-in for kotlin.jvm.functions.Function1 under the shortened name the app's Java code uses
// (h.o.b.b), where a(p1) stands for invoke(p1). An implementer overrides a(p1) or invoke(p1);
// each one's default hands on to the other.
package h.o.b;

import kotlin.jvm.functions.Function1;

public interface b<P1, R> extends Function1<P1, R> {
    default R a(P1 p1) {
        return invoke(p1);
    }

    @Override
    default R invoke(P1 p1) {
        return a(p1);
    }
}
