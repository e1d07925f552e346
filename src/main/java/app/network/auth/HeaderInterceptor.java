/*
 * Adds three headers to each request builder passed to addHeaders: the fixed OS name, the app
 * version given at construction, and the device id. The device id is read from LocalStorage at
 * call time, so a changed id shows on later requests. addHeader appends, so calling this twice on
 * one builder duplicates all three.
 */
package app.network.auth;

import app.auth.impl.ExtraHeaderSource;

import app.data.LocalStorage;

import okhttp3.Request;
import core.base.network.headers.ExtraHeaders;

public final class HeaderInterceptor implements ExtraHeaderSource, ExtraHeaders {
    public final LocalStorage storage;
    public final int appVersion;

    public HeaderInterceptor(LocalStorage storage, int appVersion) {
        this.storage = storage;
        this.appVersion = appVersion;
    }

    @Override
    public void addHeaders(Request.Builder builder) {
        builder.addHeader("X-Device-OS", "android");
        builder.addHeader("X-App-Version", String.valueOf(appVersion));
        builder.addHeader("X-Device-Key", storage.deviceId);
    }
}
