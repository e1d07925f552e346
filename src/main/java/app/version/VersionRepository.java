/*
 * Holds the VersionApi given at construction; declares no other behaviour.
 */
package app.version;

public final class VersionRepository {

    public final VersionApi commonApi;

    public VersionRepository(final VersionApi commonApi) {

        this.commonApi = commonApi;
    }
}
