package app.di2;

import app.common.JwtTokenParser;

/**
 * Both arguments must be non-null. JwtTokenParser gets the f.e.d.j_2 instance resolved with no
 * qualifier.
 */
public final class HttpAdapterFactory extends h.o.c.h_2 implements h.o.b.c {

    public static final HttpAdapterFactory INSTANCE = new HttpAdapterFactory();

    public HttpAdapterFactory() {
        super(2);
    }

    @Override
    public Object a(Object o, Object o1) {
        k.a.b.m.a_2 $receiver = (k.a.b.m.a_2) o;
        k.a.b.j.a_2 it = (k.a.b.j.a_2) o1;
        if ($receiver == null) {
            h.o.c.g.a("$receiver");
            throw null;
        } else if (it == null) {
            h.o.c.g.a("it");
            throw null;
        } else {
            f.e.d.j_2 gson = (f.e.d.j_2) $receiver.a(h.o.c.m_2.a(f.e.d.j_2.class), null, null);
            return new JwtTokenParser(gson);
        }
    }
}
