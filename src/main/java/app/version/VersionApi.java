package app.version;

import h.m.c;

import m.j0.f_2;

import app.version.model.VersionResponse;

public interface VersionApi {

    /**
     * This is a full address on its own host, unlike the relative paths used by the other APIs.
     */
    @f_2("http://service.example/version2.txt")
    Object getVersion(c<? super VersionResponse> continuation);
}
