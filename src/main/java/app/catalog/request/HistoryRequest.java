/*
 * Holds one history record that links an id and an anime id to a series string and a time.
 * Equality, hashing and text output all use these four fields.
 */
package app.catalog.request;

import kotlin.jvm.internal.Intrinsics;

public final class HistoryRequest {
    public final long animeId;
    public final long id;
    public final String series;
    public final long time;

    /**
     * Only series is null-checked, and a null there makes construction throw.
     */
    public HistoryRequest(long id, long animeId, String series, long time) {
        if (series != null) {
            this.id = id;
            this.animeId = animeId;
            this.series = series;
            this.time = time;
        } else {
            Intrinsics.checkNotNullParameter(series, "series");
            throw null;
        }
    }

    public final long getAnimeId() {
        return this.animeId;
    }

    public final long getId() {
        return this.id;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof HistoryRequest) {
                HistoryRequest historyRequest = (HistoryRequest) obj;
                // The two are equal only when both ids, the series text (compared null-safely) and
                // the time all match.
                if ((this.id == historyRequest.id) && this.animeId == historyRequest.animeId && Intrinsics.areEqual(this.series, historyRequest.series) && this.time == historyRequest.time) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        long idValue = this.id;
        long animeIdValue = this.animeId;
        String seriesValue = this.series;
        long timeValue = this.time;
        // Each long is folded to an int by XORing its halves, then combined using the 31
        // multiplier. For example, id 1, animeId 2, series "a" (97) and time 0 give
        // ((1*31+2)*31+97)*31 = 34720.
        int hashCode = (((((((int) (idValue ^ (idValue >>> 32))) * 31) + ((int) (animeIdValue ^ (animeIdValue >>> 32)))) * 31) + (seriesValue != null ? seriesValue.hashCode() : 0)) * 31) + ((int) (timeValue ^ (timeValue >>> 32)));
        return hashCode;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("HistoryRequest(id=");
        sb.append(this.id);
        // The text label is anime_id, not the field name animeId.
        sb.append(", anime_id=");
        sb.append(this.animeId);
        sb.append(", series=");
        sb.append(this.series);
        sb.append(", time=");
        sb.append(this.time);
        sb.append(")");
        return sb.toString();
    }
}
