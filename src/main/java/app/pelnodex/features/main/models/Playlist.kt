/*
 * Parcelable playback state: a fixed series list and anime, a movable current index, resume and
 * quality flags, and an optional history. A Parcel is read by position, so the Parcel constructor
 * and writeToParcel must keep the same field order.
 */
package app.pelnodex.features.main.models

import android.os.Parcel
import android.os.Parcelable
import obralin.com.ua.core.features.main.models.Anime
import obralin.com.ua.core.features.main.models.Series
import obralin.com.ua.core.features.main.models.SeriesHistory

/**
 * What the player plays: the series of one type of one anime, the index of the one playing, and
 * the saved history of the anime (matched by series name). PlaylistViewModel builds it, the
 * player (PelnoDexPlayer) moves currentIndex along and switches isHd, and its saved state
 * parcels it.
 */
class Playlist(
    val series: List<Series>,
    index: Int,
    /** Whether playback resumes where the history left off (the player reads history itself). */
    var resume: Boolean,
    val anime: Anime,
    val history: List<SeriesHistory>?,
) : Parcelable {

    /** The index in series of the series playing now. */
    var currentIndex: Int = index

    /** Plays the hd address of each series when true, the std address when false. */
    var isHd: Boolean = false

    /** The name of the series playing now; currentIndex must be a valid index into series. */
    fun seriesName(): String = series[currentIndex].name

    /**
     * readArrayList returns an untyped ArrayList, hence the casts. A list written as null reads
     * back as null, which only history allows.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(parcel: Parcel) : this(
        parcel.readArrayList(Series::class.java.classLoader) as List<Series>,
        parcel.readInt(),
        parcel.readByte() != 0.toByte(),
        parcel.readParcelable<Anime>(Anime::class.java.classLoader)!!,
        parcel.readArrayList(SeriesHistory::class.java.classLoader) as List<SeriesHistory>?
    ) {
        // Read last, after the primary constructor has set it to false, because writeToParcel
        // writes it last.
        isHd = parcel.readByte() != 0.toByte()
    }

    /** Written in the order the Parcel constructor reads. */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeList(series)
        // currentIndex is written, not the original index, so a playlist built at 0 and advanced
        // to 3 is restored at 3.
        parcel.writeInt(currentIndex)
        parcel.writeByte(if (resume) 1 else 0)
        parcel.writeParcelable(anime, flags)
        parcel.writeList(history)
        parcel.writeByte(if (isHd) 1 else 0)
    }

    /**
     * 0 because nothing in it is a file descriptor.
     */
    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Playlist> {
        override fun createFromParcel(parcel: Parcel): Playlist = Playlist(parcel)

        override fun newArray(size: Int): Array<Playlist?> = arrayOfNulls(size)
    }
}
