/*
 * Describes one episode with its standard and HD stream addresses, a preview and a name, as parsed
 * from JSON by Gson. It also holds local download addresses, a selection state and a downloaded
 * flag, and passes between components as a Parcelable.
 */
package obralin.com.ua.core.features.feed.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Series(
        @SerializedName("std") val std: String,
        @SerializedName("preview") val preview: String,
        @SerializedName("name") val name: String,
        @SerializedName("hd") val hd: String,
        var hdDownload: String? = null,
        var stdDownload: String? = null,
        @Transient var state: SeriesState?,
        var downloaded: Boolean = false
) : Parcelable {

    /**
     * Reads std, preview, name and hd in write order, then the state name; hdDownload, stdDownload
     * and downloaded take their defaults.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            state = SeriesState.valueOf(parcel.readString())
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(std)
        parcel.writeString(preview)
        parcel.writeString(name)
        parcel.writeString(hd)
        // A null state is written as NONE so the reading constructor always finds a valid constant
        // name.
        parcel.writeString(state?.name ?: SeriesState.NONE.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    enum class SeriesState { @SerializedName("NONE")NONE,@SerializedName("SELECTED")SELECTED,@SerializedName("NO_SELECTED")NO_SELECTED  }

    companion object CREATOR : Parcelable.Creator<Series> {
        override fun createFromParcel(parcel: Parcel): Series {
            return Series(parcel)
        }

        override fun newArray(size: Int): Array<Series?> {
            return arrayOfNulls(size)
        }
    }
}
