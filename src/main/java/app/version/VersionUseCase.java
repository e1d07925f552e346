/*
 * Holds the VersionRepository passed in and adds no behaviour beyond it.
 */
package app.version;

public final class VersionUseCase {

    public final VersionRepository repository;

    public VersionUseCase(final VersionRepository repo) {
        this.repository = repo;
    }
}
