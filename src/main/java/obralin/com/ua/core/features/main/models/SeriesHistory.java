/*
 * Records one saved playback position: an episode identifier string, a time value and an update
 * timestamp string. Gson reads it from JSON, and components pass it between them as a Parcelable.
 * All three fields are final and set only through the constructor. The creator calls that
 * constructor with values read in the order writeToParcel wrote them.
 */
package obralin.com.ua.core.features.main.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.Objects;

public final class SeriesHistory implements Parcelable {

    @SerializedName("series")
    public final String series;

    @SerializedName("time")
    public final long time;

    @SerializedName("updated_at")
    public final String updatedAt;

    public SeriesHistory(String series, long time, String updatedAt) {
        this.series = series;
        this.time = time;
        this.updatedAt = updatedAt;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object object) {
        // Equal when series, time and updatedAt are, the fields that hashCode folds.
        if (!(object instanceof SeriesHistory)) return false;
        SeriesHistory other = (SeriesHistory) object;
        return Objects.equals(series, other.series) && time == other.time && Objects.equals(updatedAt, other.updatedAt);
    }

    @Override
    public int hashCode() {
        String str = this.series;
        int result = 0;
        if (str != null)
            result = str.hashCode();
        long time = this.time;

        // Folds as (series*31 + time)*31 + updatedAt; the long time is reduced to an int by XOR of
        // its two halves, and a null string contributes 0.
        int seriesResult = (result * 31 + (int) (time ^ (time >>> 32))) * 31;
        str = this.updatedAt;

        if (str != null)
            seriesResult += str.hashCode();
        return seriesResult;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("SeriesHistory(series=");
        builder.append(this.series);
        builder.append(", time=");
        builder.append(this.time);
        builder.append(", updateAt=");
        builder.append(this.updatedAt);
        builder.append(")");
        return builder.toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.series);
        parcel.writeLong(this.time);
        parcel.writeString(this.updatedAt);
    }

    public static final SeriesHistoryCreator CREATOR = new SeriesHistoryCreator(null);

    public static final class SeriesHistoryCreator implements Parcelable.Creator
    {
        public SeriesHistoryCreator(DefaultConstructorMarker marker) {
        }

        @Override
        public Object createFromParcel(Parcel parcel) {
            // The series string is read first and the other arguments are evaluated left to right,
            // matching the write order of series, time and then updatedAt.
            String readString = parcel.readString();

            return new SeriesHistory(
                    readString,
                    parcel.readLong(),
                    parcel.readString());
        }

        @Override
        public Object[] newArray(int i) {
            return new SeriesHistory[i];
        }
    }
}
