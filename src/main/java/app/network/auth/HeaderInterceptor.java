package app.network.auth;

import app.auth.impl.ExtraHeaderSource;

import app.data.LocalStorage;

import i.b0;

public final class HeaderInterceptor implements ExtraHeaderSource {
    public final LocalStorage storage;
    public final int appVersion;

    public HeaderInterceptor(LocalStorage storage, int appVersion) {
        this.storage = storage;
        this.appVersion = appVersion;
    }

    /**
     * deviceId is read on every call, so a changed value reaches the next request; the version
     * goes out as decimal text.
     */
    @Override
    public void addHeaders(b0.a newRequest) {
        newRequest.c.a("X-Device-OS", "android");
        newRequest.c.a("X-App-Version", String.valueOf(appVersion));
        newRequest.c.a("X-Device-Key", storage.deviceId);
    }
}
