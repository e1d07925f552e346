/*
 * Builds the app's Gson with identity field naming, the default long policy, HTML escaping left
 * on, and one custom DateTimeAdapter for threetenbp Instant. The method first gathers what Gson's
 * builder would collect, namely instance creators, the factory lists and a reversed factory copy.
 * It then hands them to newGson, which replays the options on a GsonBuilder and calls create().
 */
package app.di2;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.InstanceCreator;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonSerializer;
import com.google.gson.LongSerializationPolicy;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.$Gson$Preconditions;
import com.google.gson.reflect.TypeToken;
import java.lang.reflect.Type;
import org.threeten.bp.Instant;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

import com.google.gson.internal.Excluder;
import com.google.gson.internal.bind.TreeTypeAdapter;
import com.google.gson.internal.bind.TypeAdapters;

import app.player.DateTimeAdapter;

import com.google.gson.TypeAdapterFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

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
            Excluder excluder = Excluder.DEFAULT;
            LongSerializationPolicy longSerializationPolicy = LongSerializationPolicy.DEFAULT;
            FieldNamingPolicy fieldNamingPolicy = FieldNamingPolicy.IDENTITY;
            Map instanceCreators = new HashMap();
            List<TypeAdapterFactory> factories = new ArrayList();
            List hierarchyFactories = new ArrayList();
            DateTimeAdapter dateTimeAdapter = new DateTimeAdapter();
            // Gson accepts only these four adapter kinds; checkArgument throws
            // IllegalArgumentException if DateTimeAdapter is none of them.
            boolean typeAdapter = dateTimeAdapter instanceof TypeAdapter || dateTimeAdapter instanceof JsonSerializer ||
                    dateTimeAdapter instanceof JsonDeserializer ||
                    dateTimeAdapter instanceof InstanceCreator;
            $Gson$Preconditions.checkArgument(typeAdapter);
            // An instance creator is registered for Instant only when DateTimeAdapter implements
            // InstanceCreator.
            if (dateTimeAdapter instanceof InstanceCreator) {
                instanceCreators.put(Instant.class, (InstanceCreator) dateTimeAdapter);
            }

            // Serializer and deserializer adapters are wrapped in a TreeTypeAdapter factory;
            // matchRawType is true here because Instant is a plain class whose type equals its raw
            // type.
            if (dateTimeAdapter instanceof JsonSerializer || dateTimeAdapter instanceof JsonDeserializer) {
                TypeToken typeToken = TypeToken.get(Instant.class);
                boolean matchRawType = typeToken.getType() == typeToken.getRawType();
                factories.add(matchRawType ? TreeTypeAdapter.newFactoryWithMatchRawType(typeToken, dateTimeAdapter) : TreeTypeAdapter.newFactory(typeToken, dateTimeAdapter));
            }

            TypeToken dateTimeToken = TypeToken.get(Instant.class);
            // This call compiles only because DateTimeAdapter is a TypeAdapter, so this factory is
            // always added and the checkArgument above always passes.
            factories.add(TypeAdapters.newFactory(dateTimeToken, dateTimeAdapter));
            byte extraFactoryCount = 3;
            // Capacity example: with only the TypeAdapter factory and no hierarchy factories, 1 +
            // 0 + 3 = 4 slots; a JsonSerializer adapter would add one more.
            int capacity = factories.size() + hierarchyFactories.size() + extraFactoryCount;
            List factories2 = new ArrayList(capacity);
            factories2.addAll(factories);
            // The copy is reversed so the most recently added factory is consulted first, the same
            // order that GsonBuilder.create() produces.
            Collections.reverse(factories2);
            List reversedHierarchyFactories = new ArrayList(hierarchyFactories);
            Collections.reverse(reversedHierarchyFactories);
            factories2.addAll(reversedHierarchyFactories);
            // Positional flags: nulls are not serialized, there are no complex map keys, no
            // non-executable prefix, HTML-safe is on, no pretty printing, not lenient, and no
            // special floating-point values. There is no date pattern, and style 2
            // (DateFormat.DEFAULT) is used for both date and time.
            Gson gson = newGson(excluder,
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

    // Gson's own constructor is not public, so the same parts go in through GsonBuilder, whose
    // create() puts the factories in the reversed order built above and calls that constructor.
    // The excluder is Excluder.DEFAULT and there are no hierarchy factories, as in a new builder;
    // factoriesToBeAdded is what create() derives from the factory lists.
    @SuppressWarnings("unchecked")
    private static Gson newGson(Excluder excluder, FieldNamingPolicy fieldNamingPolicy, Map instanceCreators,
            boolean serializeNulls, boolean complexMapKeySerialization, boolean generateNonExecutableGson,
            boolean htmlSafe, boolean prettyPrinting, boolean lenient, boolean serializeSpecialFloatingPointValues,
            LongSerializationPolicy longSerializationPolicy, String datePattern, int dateStyle, int timeStyle,
            List builderFactories, List builderHierarchyFactories, List factoriesToBeAdded) {
        GsonBuilder builder = new GsonBuilder()
                .setFieldNamingPolicy(fieldNamingPolicy)
                .setLongSerializationPolicy(longSerializationPolicy)
                .setDateFormat(dateStyle, timeStyle);
        // A non-null pattern would override the style-based format set just above; this class
        // always passes null.
        if (datePattern != null) builder.setDateFormat(datePattern);
        if (serializeNulls) builder.serializeNulls();
        if (complexMapKeySerialization) builder.enableComplexMapKeySerialization();
        if (generateNonExecutableGson) builder.generateNonExecutableJson();
        // htmlSafe true leaves the builder default, so escaping stays on; only false disables it.
        if (!htmlSafe) builder.disableHtmlEscaping();
        if (prettyPrinting) builder.setPrettyPrinting();
        if (lenient) builder.setLenient();
        if (serializeSpecialFloatingPointValues) builder.serializeSpecialFloatingPointValues();
        // Instance creators go in through registerTypeAdapter, which accepts InstanceCreator
        // values; the map is empty unless DateTimeAdapter is an InstanceCreator.
        for (Object entry : instanceCreators.entrySet()) {
            builder.registerTypeAdapter((Type) ((Map.Entry) entry).getKey(), ((Map.Entry) entry).getValue());
        }
        // Factories are registered in their original order; create() adds them in reverse, so the
        // last one registered is tried first.
        for (Object factory : builderFactories) {
            builder.registerTypeAdapterFactory((TypeAdapterFactory) factory);
        }
        return builder.create();
    }
}
