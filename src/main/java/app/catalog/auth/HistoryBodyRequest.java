/*
 * Carries a series value and a time as a Gson body with the keys series and time; the series value
 * must be non-null.
 */
package app.catalog.auth;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class HistoryBodyRequest {
    @SerializedName("series")
    public final String series;
    @SerializedName("time")
    public final long time;

    public HistoryBodyRequest(String series, long time) {
        // A null series makes construction throw, while time accepts any long.
        if (series != null) {
            this.series = series;
            this.time = time;
        } else {
            Intrinsics.checkNotNullParameter(series, "series");
            throw null;
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof HistoryBodyRequest) {
                HistoryBodyRequest historyBodyRequest = (HistoryBodyRequest) obj;
                // The two are equal only when the series text and the time both match.
                if (Intrinsics.areEqual(this.series, historyBodyRequest.series) && this.time == historyBodyRequest.time) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String seriesValue = this.series;
        int hashCode = (seriesValue != null ? seriesValue.hashCode() : 0) * 31;
        long timeValue = this.time;
        // The time is folded to an int by XORing its high and low halves. For example, series "a"
        // (97) with time 5 hashes to 97*31+5 = 3012, and time 1L<<32 folds to 1.
        return ((int) (timeValue ^ (timeValue >>> 32))) + hashCode;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("HistoryBodyRequest(series=");
        sb.append(this.series);
        sb.append(", time=");
        sb.append(this.time);
        sb.append(")");
        return sb.toString();
    }
}
