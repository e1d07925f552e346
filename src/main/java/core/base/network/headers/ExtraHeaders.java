package core.base.network.headers;

import okhttp3.Request;

/**
 * Adds the headers that every request of a client carries.
 */
public interface ExtraHeaders {
    void addHeaders(Request.Builder builder);
}
