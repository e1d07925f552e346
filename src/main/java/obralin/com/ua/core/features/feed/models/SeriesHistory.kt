/*
 * Pairs a series string with a time value and an update stamp, filled by Gson from JSON and passed
 * between components as a Parcelable.
 */
package obralin.com.ua.core.features.feed.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SeriesHistory(
        @SerializedName("series") val series: String,
        @SerializedName("time") val time: Long,
        @SerializedName("updated_at") private val updateAt: String
) : Parcelable {
    /**
     * Reads series, time and updateAt in the same order writeToParcel writes them.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readLong(),
            parcel.readString()
    )

    // Instances compare by identity
    override fun equals(other: Any?): Boolean {
        return super.equals(other)
    }

    /**
     * updateAt is private but is still written here, so it survives the parcel round trip.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(series)
        parcel.writeLong(time)
        parcel.writeString(updateAt)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SeriesHistory> {
        override fun createFromParcel(parcel: Parcel): SeriesHistory {
            return SeriesHistory(parcel)
        }

        override fun newArray(size: Int): Array<SeriesHistory?> {
            return arrayOfNulls(size)
        }
    }
}
