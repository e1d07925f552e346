/*
 * Definition factory that null-checks its arguments, resolves Gson from the scope and returns a
 * new JwtTokenParser built on it.
 */
package app.di2;

import com.google.gson.Gson;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

import app.common.JwtTokenParser;

public final class HttpAdapterFactory extends h.o.c.h_2 implements h.o.b.c {

    public static final HttpAdapterFactory INSTANCE = new HttpAdapterFactory();

    public HttpAdapterFactory() {
        super(2);
    }

    @Override
    public Object a(Object o, Object o1) {
        Scope $receiver = (Scope) o;
        DefinitionParameters it = (DefinitionParameters) o1;
        if ($receiver == null) {
            h.o.c.g.a("$receiver");
            throw null;
        } else if (it == null) {
            h.o.c.g.a("it");
            throw null;
        } else {
            // The Gson lookup uses no qualifier, so the parser gets whichever Gson definition is
            // registered without one.
            Gson gson = (Gson) $receiver.get(Reflection.getOrCreateKotlinClass(Gson.class), null, null);
            return new JwtTokenParser(gson);
        }
    }
}
