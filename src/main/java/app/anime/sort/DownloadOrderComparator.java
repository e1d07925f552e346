/*
 * Orders DownloadRequest items in ascending order of the int that orderSource.parseEpisodeNumber
 * returns for each item's name; two names that yield the same int compare as equal.
 */
package app.anime.sort;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

import app.catalog.request.DownloadRequest;

public final class DownloadOrderComparator<T> implements Comparator<T> {

    public final MainInteractor orderSource;

    public DownloadOrderComparator(final MainInteractor orderSource){
        this.orderSource = orderSource;
    }

    @Override
    public final int compare(T a, T b) {
        return ComparisonsKt.compareValues(Integer.valueOf(this.orderSource.parseEpisodeNumber(((DownloadRequest)a).name)),
                Integer.valueOf(this.orderSource.parseEpisodeNumber(((DownloadRequest)b).name)));
    }

}
