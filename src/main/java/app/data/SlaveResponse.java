/*
 * Gson wrapper for a single generic value under the "result" JSON field, with value-style
 * toString, hashCode and equals over that field.
 */
package app.data;

import com.google.gson.annotations.SerializedName;

import h.o.c.g;

public final class SlaveResponse <T> {

    @SerializedName("result")
    public T result;

    @Override
    public String toString() {
        return "SlaveResponse(result=" + this.result + ")";
    }

    @Override
    public int hashCode() {
        T result = this.result;
        // A null result hashes as 0, the same as any other response whose result is null.
        return result != null ? result.hashCode() : 0;
    }

    @Override
    public boolean equals(Object other) {
        boolean filter = true;
        if (this != other) {
            if (other instanceof SlaveResponse) {
                filter = g.a(this.result, ((SlaveResponse) other).result);
            } else {
                filter = false;
            }
        }
        return filter;
    }
}
