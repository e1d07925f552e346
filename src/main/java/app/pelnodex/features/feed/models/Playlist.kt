/*
 * Carries what the player needs for one title and can travel in a Parcel: the series list, the
 * index of the series to start from, the HD flag, the anime and optional per-series history. The
 * Parcel constructor reads the fields in the same order that writeToParcel writes them, so the two
 * must change together. startPosition indexes series in both lookups, and they throw when it falls
 * outside the list.
 */
package app.pelnodex.features.feed.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import obralin.com.ua.core.features.feed.models.Anime
import obralin.com.ua.core.features.feed.models.Series
import obralin.com.ua.core.features.feed.models.SeriesHistory

data class Playlist(
    @SerializedName("series")
    val series: List<Series>,
    @SerializedName("startPosition")
    var startPosition: Int,
    @SerializedName("isHd")
    var isHd: Boolean,
    @SerializedName("anime")
    var anime: Anime,
    @SerializedName("history")
    private var history: List<SeriesHistory>?
) : Parcelable {

    fun getCurrentSeriesKey() = series[startPosition].key

    /**
     * The !! calls make reading fail when the series list or the anime comes back null, while
     * history may stay null.
     */
    constructor(parcel: Parcel) : this(
        parcel.createTypedArrayList(Series.CREATOR)!!,
        parcel.readInt(),
        parcel.readByte() != 0.toByte(),
        parcel.readParcelable(Anime::class.java.classLoader)!!,
        parcel.createTypedArrayList(SeriesHistory.CREATOR)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeTypedList(series)
        parcel.writeInt(startPosition)
        parcel.writeByte(if (isHd) 1 else 0)
        parcel.writeParcelable(anime, flags)
        parcel.writeTypedList(history)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Playlist> {
        override fun createFromParcel(parcel: Parcel): Playlist {
            return Playlist(parcel)
        }

        override fun newArray(size: Int): Array<Playlist?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Returns the first history entry whose seriesKey matches the current series key. It returns
     * null when history is null or when no entry matches.
     */
    fun getCurrentHistory(): SeriesHistory? {
        val currentSeries = series[startPosition]
        history?.forEach { entity ->
            if (entity.seriesKey == currentSeries.key) return entity
        }
        return null
    }

}
