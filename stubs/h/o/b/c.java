// Stand-in for kotlin.jvm.functions.Function2 under the shortened name the app's Java code uses
// (h.o.b.c), where a(p1, p2) stands for invoke(p1, p2). An implementer overrides a(p1, p2) or
// invoke(p1, p2); each one's default hands on to the other.
package h.o.b;

import kotlin.jvm.functions.Function2;

public interface c<P1, P2, R> extends Function2<P1, P2, R> {
    default R a(P1 p1, P2 p2) {
        return invoke(p1, p2);
    }

    @Override
    default R invoke(P1 p1, P2 p2) {
        return a(p1, p2);
    }
}
