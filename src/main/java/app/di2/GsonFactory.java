package app.di2;

import com.google.gson.Gson;
import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

import com.google.gson.internal.Excluder;
import com.google.gson.internal.bind.TreeTypeAdapter;
import com.google.gson.internal.bind.TypeAdapters;

import app.player.DateTimeAdapter;

import f.e.d.a0;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds the Gson instance directly from its parts, registering DateTimeAdapter for
 * k.b.a.d_2.
 */
public final class GsonFactory extends h.o.c.h_2 implements h.o.b.c {

    public static final GsonFactory INSTANCE = new GsonFactory();

    public GsonFactory() {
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
            Excluder excluder = Excluder.k;
            f.e.d.x longSerializationPolicy = f.e.d.x.DEFAULT;
            f.e.d.c fieldNamingPolicy = f.e.d.c.IDENTITY;
            Map instanceCreators = new HashMap();
            List<a0> factories = new ArrayList();
            List hierarchyFactories = new ArrayList();
            DateTimeAdapter dateTimeAdapter = new DateTimeAdapter();
            // Records whether DateTimeAdapter implements any of the three adapter interfaces; the
            // result goes to e.z.x.b.
            boolean typeAdapter = dateTimeAdapter instanceof f.e.d.v ||
                    dateTimeAdapter instanceof f.e.d.n_2 ||
                    dateTimeAdapter instanceof f.e.d.k_2;
            ModuleExtKt.androidContext(typeAdapter);
            // Used as an instance creator only if it implements f.e.d.k_2.
            if (dateTimeAdapter instanceof f.e.d.k_2) {
                instanceCreators.put(k.b.a.d_2.class, (f.e.d.k_2) dateTimeAdapter);
            }

            // A tree-based factory is added only for f.e.d.v or f.e.d.n_2 adapters.
            if (dateTimeAdapter instanceof f.e.d.v || dateTimeAdapter instanceof f.e.d.n_2) {
                f.e.d.d0.a_2 typeToken = new f.e.d.d0.a_2<>(k.b.a.d_2.class);
                boolean matchRawType = typeToken.b == typeToken.a;
                factories.add(new TreeTypeAdapter.SingleTypeFactory(dateTimeAdapter, typeToken, matchRawType, null));
            }

            f.e.d.d0.a_2 dateTimeToken = new f.e.d.d0.a_2<>(k.b.a.d_2.class);
            factories.add(TypeAdapters.a(dateTimeToken, dateTimeAdapter));
            byte extraFactoryCount = 3;
            // Two adapters plus no hierarchy factories plus 3 gives capacity 5.
            int capacity = factories.size() + hierarchyFactories.size() + extraFactoryCount;
            List factories2 = new ArrayList(capacity);
            factories2.addAll(factories);
            // Reversing puts the last-added factory first, so the TypeAdapters entry is tried
            // before the SingleTypeFactory; hierarchy factories follow both.
            Collections.reverse(factories2);
            List reversedHierarchyFactories = new ArrayList(hierarchyFactories);
            Collections.reverse(reversedHierarchyFactories);
            factories2.addAll(reversedHierarchyFactories);
            Gson gson = new Gson(excluder,
                    fieldNamingPolicy,
                    instanceCreators,
                    false,
                    false,
                    false,
                    true,
                    false,
                    false,
                    false,
                    longSerializationPolicy,
                    null,
                    2,
                    2,
                    factories,
                    hierarchyFactories,
                    factories2);
            return gson;
        }
    }
}
