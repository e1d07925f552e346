/*
 * Carries the optional search text and the type, genre and year filters between Android components
 * as a Parcelable. Each field is written as a nullable string and read back in the same order.
 */
package obralin.com.ua.core.features.feed.models

import android.os.Parcel
import android.os.Parcelable

data class FilterParams(val text: String? = null,
                        val type: FilterType? = null,
                        val genre: FilterGenre? = null,
                        val year: FilterYear? = null) : Parcelable {
    /**
     * A null string restores a null filter, while a name that matches no constant makes valueOf
     * throw IllegalArgumentException.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString()?.let { FilterType.valueOf(it) },
            parcel.readString()?.let { FilterGenre.valueOf(it) },
            parcel.readString()?.let { FilterYear.valueOf(it) }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        // type, genre and year travel as their names, or null when unset, in the order read above.
        parcel.writeString(type?.name)
        parcel.writeString(genre?.name)
        parcel.writeString(year?.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FilterParams> {
        override fun createFromParcel(parcel: Parcel): FilterParams {
            return FilterParams(parcel)
        }

        override fun newArray(size: Int): Array<FilterParams?> {
            return arrayOfNulls(size)
        }
    }
}
