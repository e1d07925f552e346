/*
 * Orders FavoriteRecord items by ascending time; an element of any other type fails the cast with
 * ClassCastException.
 */
package app.anime.sort;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

import app.catalog.request.FavoriteRecord;

public final class AnimeLastUpdateComparator<T> implements Comparator<T> {

    @Override
    public final int compare(T a, T b) {
        return ComparisonsKt.compareValues(Long.valueOf(((FavoriteRecord)a).time), Long.valueOf(((FavoriteRecord)b).time));
    }
}
