/*
 * Holds one favorite row: an id, an anime string, a series list kept as JSON text, and a time.
 * parseSeries turns that text into a SeriesList.
 */
package app.catalog.request;

import com.google.gson.Gson;

import app.catalog.SeriesList;

import kotlin.jvm.internal.Intrinsics;

public final class FavoriteRecord {
    public final String animeTitle;
    public final long id;
    public final String seriesJson;
    public final long time;

    /**
     * The anime argument is checked before series, and a null in either makes construction throw.
     */
    public FavoriteRecord(long id, String anime, String series, long time) {
        if (anime == null) {
            Intrinsics.checkNotNullParameter(anime, "anime");
            throw null;
        } else if (series != null) {
            this.id = id;
            this.animeTitle = anime;
            this.seriesJson = series;
            this.time = time;
        } else {
            Intrinsics.checkNotNullParameter(series, "series");
            throw null;
        }
    }

    public final String getAnimeTitle() {
        return this.animeTitle;
    }

    /**
     * The anime as its Gson JSON (the anime_db column "anime"); the same value as getAnimeTitle().
     */
    public final String getAnime() {
        return this.animeTitle;
    }

    /**
     * The series list as JSON (the anime_db column "series"); the same value as getSeriesJson().
     */
    public final String getSeries() {
        return this.seriesJson;
    }

    public final long getId() {
        return this.id;
    }

    public final String getSeriesJson() {
        return this.seriesJson;
    }

    /**
     * Each call builds a new Gson and reparses the stored text, so callers get a fresh list every
     * time and edits to it do not change seriesJson.
     */
    public final SeriesList parseSeries() {
        Object parsed = new Gson().fromJson(this.seriesJson, SeriesList.class);
        // If Gson yields null rather than a list, this check throws instead of returning null.
        Intrinsics.checkExpressionValueIsNotNull(parsed, "Gson().fromJson(series, ListSeries::class.java)");
        return (SeriesList) parsed;
    }
}
