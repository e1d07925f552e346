/*
 * Describes one episode: standard and HD stream URLs, a preview and a name, all read by Gson, plus
 * local download fields that the app fills in itself. Parcelling carries only std, preview, name,
 * hd and the name of the download state. When an instance is rebuilt from a Parcel, hdDownload,
 * stdDownload, downloaded and progress reset to null, false and 0. equals and hashCode, by
 * contrast, cover every field, the local ones included.
 */
package obralin.com.ua.core.features.main.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Series implements Parcelable {

    @SerializedName("std")
    public final String std;

    @SerializedName("preview")
    public final String preview;

    @SerializedName("name")
    public final String name;

    @SerializedName("hd")
    public final String hd;

    public String hdDownload;

    public String stdDownload;

    /**
     * Being transient keeps Gson from reading or writing this field, so it is null after JSON
     * parsing until something assigns it.
     */
    public transient DownloadState state;

    public boolean downloaded;

    public float progress;


    public Series(Parcel parcel) {
        String readString = parcel.readString();
        String readString2 = parcel.readString();
        String readString3 = parcel.readString();
        String readString4 = parcel.readString();
        // valueOf throws on a null or unknown name; writeToParcel always writes a name and
        // substitutes NONE for a null state, so a round trip never reaches that case.
        DownloadState valueOf = DownloadState.valueOf(parcel.readString());
        this.std = readString;
        this.preview = readString2;
        this.name = readString3;
        this.hd = readString4;
        // These local fields are not parcelled, so each rebuilt instance starts with no download
        // paths, not downloaded and zero progress.
        this.hdDownload = null;
        this.stdDownload = null;
        this.state = valueOf;
        this.downloaded = false;
        this.progress = 0.0f;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof Series))
            return false;
        Series series = (Series)other;
        return Intrinsics.areEqual((Object)this.std, (Object)series.std) && Intrinsics.areEqual((Object)this.preview, (Object)series.preview) && Intrinsics.areEqual((Object)this.name, (Object)series.name) && Intrinsics.areEqual((Object)this.hd, (Object)series.hd) && Intrinsics.areEqual((Object)this.hdDownload, (Object)series.hdDownload) && Intrinsics.areEqual((Object)this.stdDownload, (Object)series.stdDownload) && Intrinsics.areEqual(this.state, series.state) && this.downloaded == series.downloaded && Float.compare(this.progress, series.progress) == 0;
    }

    @Override
    public int hashCode() {
        String str = this.std;
        int i2 = 0;
        int i3 = 31;
        // Adds each field's hash and then multiplies the running total by 31, ending with the
        // progress bits added unmultiplied; it folds the same fields that equals compares.
        int result = i3 * (str != null ? str.hashCode() : 0);
        str = this.preview;
        result = i3 * (result + (str != null ? str.hashCode() : 0));
        str = this.name;
        result = i3 * (result + (str != null ? str.hashCode() : 0));
        str = this.hd;
        result = i3 * (result + (str != null ? str.hashCode() : 0));
        str = this.hdDownload;
        result = i3 * (result + (str != null ? str.hashCode() : 0));
        str = this.stdDownload;
        result = i3 * (result + (str != null ? str.hashCode() : 0));
        DownloadState downloadState = this.state;
        if (downloadState != null) {
            i2 = downloadState.hashCode();
        }
        result = i3 * (result + i2);
        result = i3 * (result + (this.downloaded ? 1 : 0));
        return result + Float.floatToIntBits(this.progress);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("Series(std=");
        builder.append(this.std);
        builder.append(", preview=");
        builder.append(this.preview);
        builder.append(", name=");
        builder.append(this.name);
        builder.append(", hd=");
        builder.append(this.hd);
        builder.append(", hdDownload=");
        builder.append(this.hdDownload);
        builder.append(", stdDownload=");
        builder.append(this.stdDownload);
        builder.append(", state=");
        builder.append(this.state);
        builder.append(", downloaded=");
        builder.append(this.downloaded);
        builder.append(", progress=");
        builder.append(this.progress);
        builder.append(")");
        return builder.toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.std);
        parcel.writeString(this.preview);
        parcel.writeString(this.name);
        parcel.writeString(this.hd);
        DownloadState downloadState = this.state;
        // Writing NONE for a null state keeps the Parcel constructor's valueOf from receiving
        // null, so a null state comes back as NONE.
        parcel.writeString(downloadState != null ? downloadState.name() : DownloadState.NONE.name());
    }

    public static enum DownloadState {

        @SerializedName("NONE")
        NONE,

        @SerializedName("SELECTED")
        SELECTED,

        @SerializedName("NO_SELECTED")
        NO_SELECTED;
    }

    public static final SeriesCreator CREATOR = new SeriesCreator(null);

    public static final class SeriesCreator implements Parcelable.Creator {
        public SeriesCreator(DefaultConstructorMarker defaultMarker) {
        }

        @Override
        public Object createFromParcel(Parcel parcel) {
            return new Series(parcel);
        }

        @Override
        public Object[] newArray(int size) {
            return new Series[size];
        }
    }
}
