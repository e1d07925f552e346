/*
 * Gson adapter converting between Instant values and JSON integers of whole epoch seconds, passing
 * JSON null through as null.
 */
package app.player;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import org.threeten.bp.Instant;

public class DateTimeAdapter extends TypeAdapter<Instant> {

    @Override
    public Instant read(JsonReader reader) throws IOException {
        Instant value;
        if (reader.peek() == JsonToken.NULL) {
            // The null token must be consumed here, or the reader would still be positioned on it
            // at the next read.
            reader.nextNull();
            value = null;
        } else {
            value = Instant.ofEpochSecond(reader.nextLong(), 0);
        }
        return value;
    }

    @Override
    public void write(JsonWriter out, Instant value) throws IOException {
        if (value == null) {
            out.nullValue();
        } else {
            // Sub-second parts are dropped: an Instant 1.9 s after the epoch is written as 1.
            out.value(value.getEpochSecond());
        }
    }
}
