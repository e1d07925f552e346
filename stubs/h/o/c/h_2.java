// Stand-in for Kotlin's lambda base class kotlin.jvm.internal.Lambda under the shortened name the
// app's Java code extends (h.o.c.h_2). The constructor takes the lambda's arity.
package h.o.c;

import kotlin.jvm.internal.Lambda;

public abstract class h_2<R> extends Lambda<R> {
    public h_2(int arity) {
        super(arity);
    }
}
