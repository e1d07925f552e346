/*
 * Gson-mapped page of results: a generic data list plus the State, read from the "data" and
 * "state" JSON fields, with value-style toString, hashCode and equals.
 */
package app.data;

import com.google.gson.annotations.SerializedName;

import h.o.c.g;

import java.util.List;

import obralin.com.ua.core.features.main.models.State;

public final class PaginatedResponse<T> {

    @SerializedName("data")
    public List<T> data;

    @SerializedName("state")
    public State state;

    @Override
    public String toString() {
        return "PaginatedResponse(data=" + this.data + ", state=" + this.state + ")";
    }

    @Override
    public int hashCode() {
        List<T> data = this.data;
        // Null fields hash as 0; for example, null data and null state give 31 * 0 + 0 = 0.
        int result = data != null ? data.hashCode() : 0;
        State state = this.state;
        result = 31 * result + (state != null ? state.hashCode() : 0);
        return result;
    }

    @Override
    public boolean equals(Object other) {
        boolean filter = true;
        // The same instance is equal at once; otherwise another PaginatedResponse matches only
        // when both data and state pass g.a.
        if (this != other) {
            if (other instanceof PaginatedResponse) {
                filter = g.a(this.data, ((PaginatedResponse) other).data) &&
                        g.a(this.state, ((PaginatedResponse) other).state);
            } else {
                filter = false;
            }
        }
        return filter;
    }
}
