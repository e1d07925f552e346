/*
 * Holds the data for one download: the ids of the item and its anime, a time, a path and a name.
 */
package app.catalog.request;

import kotlin.jvm.internal.Intrinsics;

public final class DownloadRequest {
    public final long animeId;
    public final long id;
    public final String name;
    public final String path;
    public final long time;

    /**
     * Only path and name are checked for null, path first; the three longs are stored unchecked.
     */
    public DownloadRequest(long id, long animeId, long time, String path, String name) {
        if (path == null) {
            Intrinsics.checkNotNullParameter(path, "path");
            throw null;
        } else if (name != null) {
            this.id = id;
            this.animeId = animeId;
            this.time = time;
            this.path = path;
            this.name = name;
        } else {
            Intrinsics.checkNotNullParameter(name, "name");
            throw null;
        }
    }
}
