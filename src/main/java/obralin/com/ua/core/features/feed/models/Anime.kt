/*
 * Holds one title as read from JSON by Gson and passes it between Android components as a
 * Parcelable. Each field maps to a JSON key, and two of them also accept an alternate key. Derived
 * getters split the title and turn the stored preview path into a full address through the
 * companion's toAbsoluteUrl. The Parcel constructor and writeToParcel must list the fields in the
 * same order and with the same types, since the parcel carries no field names.
 */
package obralin.com.ua.core.features.feed.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Anime(
        @SerializedName("id") val id: Long,
        @SerializedName("updated_at") val updatedAt: String?,
        @SerializedName(value = "urlImagePreview", alternate = ["preview_image_url"])
        private val preview: String?,
        @SerializedName("title") val title: String?,
        @SerializedName("genre") val genre: String?,
        @SerializedName("year") val year: String?,
        @SerializedName("director") val director: String?,
        @SerializedName("type") val type: String?,
        @SerializedName("description") val description: String?,
        @SerializedName("series") private val series: String?,
        @SerializedName("rating") val rating: Float,
        @SerializedName("votes") private val votes: Int,
        @SerializedName("timer") private val timer: Long,
        @SerializedName("isFavorite") var isFavorite: Int,
        @SerializedName(value = "screenImage", alternate = ["screen_images"])
        val screenImage: List<String>?
) : Parcelable {
    // Parts of a title shaped like "primary / secondary [tag]"
    val primaryTitle: String
        get() = title?.substringBefore("/") ?: ""
    /**
     * A missing "/" gives the whole title to both names, a missing "[" or "]" no tag. For "Alpha / Beta [12]",
     * primaryTitle is "Alpha " (trailing space kept), secondaryTitle is "Beta" and bracketTag is
     * "12".
     */
    val secondaryTitle: String
        get() = title?.substringAfter("/")?.substringBefore("[")?.trim() ?: ""
    val bracketTag: String
        get() = title?.substringAfter("[", "")?.substringBefore("]", "")?.trim() ?: ""
    /**
     * A null preview becomes an empty string first, which toAbsoluteUrl turns into the bare host
     * address.
     */
    val previewUrl: String
        get() = toAbsoluteUrl(preview ?: "")

    /**
     * Reads each value in the order writeToParcel writes it, so adding or moving a field means
     * changing both.
     */
    constructor(parcel: Parcel) : this(
            parcel.readLong(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readFloat(),
            parcel.readInt(),
            parcel.readLong(),
            parcel.readInt(),
            parcel.createStringArrayList()
    ) {
    }


    /**
     * A Float divided by an Int gives a Float, so zero votes yields Infinity, or NaN when rating
     * is also zero, rather than an exception; rating 45 with 10 votes gives 4.5.
     */
    fun getAverageRating() = rating / votes

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(updatedAt)
        parcel.writeString(preview)
        parcel.writeString(title)
        parcel.writeString(genre)
        parcel.writeString(year)
        parcel.writeString(director)
        parcel.writeString(type)
        parcel.writeString(description)
        parcel.writeString(series)
        parcel.writeFloat(rating)
        parcel.writeInt(votes)
        parcel.writeLong(timer)
        parcel.writeInt(isFavorite)
        parcel.writeStringList(screenImage)
    }

    companion object CREATOR : Parcelable.Creator<Anime> {
        override fun createFromParcel(parcel: Parcel): Anime {
            return Anime(parcel)
        }

        override fun newArray(size: Int): Array<Anime?> {
            return arrayOfNulls(size)
        }

        fun toAbsoluteUrl(url: String) = when (url.contains("animevost")) {
            true -> url
            false -> "http://animevost.org" + url
        }
    }
}
