/*
 * Holds one catalogue entry that Gson reads from JSON and that Android components pass between
 * them as a Parcelable. The title helpers split a combined title string into its origin, name and
 * bracketed tag parts. getPreviewUrl turns a relative preview path into an absolute one. The
 * Parcel constructor reads fields in exactly the order writeToParcel writes them, so a field added
 * to one must go at the same position in the other. equals, hashCode and toString cover every
 * field, including the mutable isFavorite flag.
 */
package obralin.com.ua.core.features.main.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class Anime implements Parcelable {

    @SerializedName("id")
    public final long id;

    @SerializedName("updated_at")
    public final String updatedAt;

    /**
     * Gson fills this from either the "urlImagePreview" key or the "preview_image_url" key, and
     * writes it under the first name.
     */
    @SerializedName(value = "urlImagePreview", alternate = {"preview_image_url"})
    public final String previewImage;

    @SerializedName("title")
    public final String title;

    @SerializedName("genre")
    public final String genre;

    @SerializedName("year")
    public final String year;

    @SerializedName("director")
    public final String director;

    @SerializedName("type")
    public final String type;

    @SerializedName("description")
    public final String description;

    @SerializedName("rating")
    public final float rating;

    @SerializedName("votes")
    public final int votes;

    @SerializedName("timer")
    public final long timer;

    /**
     * The only mutable field; because equals and hashCode include it, changing it alters both
     * results for an instance already held in a hash-based collection.
     */
    @SerializedName("isFavorite")
    public int isFavorite;

    /**
     * As with previewImage, Gson accepts either "screenImage" or "screen_images".
     */
    @SerializedName(value = "screenImage", alternate = {"screen_images"})
    public final List<String> screenImages;

    /**
     * Reads id, updatedAt, previewImage, the six text fields, rating, votes, timer, isFavorite and
     * then the screen list, mirroring writeToParcel; swapping two reads of the same type would
     * silently put values in the wrong fields.
     */
    public Anime(Parcel parcel) {
        long id = parcel.readLong();
        String updateAt = parcel.readString();
        String previewImage = parcel.readString();
        String title = parcel.readString();
        String genre = parcel.readString();
        String year = parcel.readString();
        String director = parcel.readString();
        String type = parcel.readString();
        String description = parcel.readString();
        float rating = parcel.readFloat();
        int votes = parcel.readInt();
        long timer = parcel.readLong();
        int isFavorite = parcel.readInt();
        // createStringArrayList returns null when writeStringList was given null, so screenImages
        // can be null after unparcelling.
        ArrayList<String> screens = parcel.createStringArrayList();

        this.id = id;
        this.updatedAt = updateAt;
        this.previewImage = previewImage;
        this.title = title;
        this.genre = genre;
        this.year = year;
        this.director = director;
        this.type = type;
        this.description = description;
        this.rating = rating;
        this.votes = votes;
        this.timer = timer;
        this.isFavorite = isFavorite;
        this.screenImages = screens;
    }

    public final String getPreviewUrl() {
        String url = this.previewImage;
        // A null preview becomes "", which contains no "http", so the result is the bare site
        // root.
        if (url == null)
            url = "";
        return toAbsoluteUrl(url);
    }

    // Paths without "http" are resolved against the site root.
    public final String toAbsoluteUrl(String url) {
        if (!StringsKt.contains(url, "http", false)) {
            return "https://animevost.org" + url;
        }
        return url;
    }

    public final float getAverageRating() {
        // This is float division, so zero votes gives NaN for a zero rating and Infinity otherwise
        // instead of throwing.
        return rating / this.votes;
    }

    // Text between "[" and "]" in the title; empty when the title has no such pair.
    public final String getTitleTag() {
        String str = this.title;
        String tag = "";
        if (str != null) {
            // For "Origin / Name [1-12]" the text after "[" is "1-12]" and the text before "]" is
            // "1-12"; a missing "[" makes substringAfter return "", which then stays "".
            String substring = StringsKt.substringBefore(StringsKt.substringAfter(str, "[", ""), "]", "");
            tag = StringsKt.trim(substring).toString();
        }
        return tag;
    }

    // Text after "/" up to the following "[" (or the end of the title).
    public final String getTitleName() {
        int nameStart;
        int nameEnd;
        String str = this.title;
        String name = "";
        if (str != null) {
            // For "Origin / Name [1-12]", nameStart falls just past the "/" and the "[" search
            // starts at the "/"; the substring " Name " then trims to "Name".
            nameStart = StringsKt.indexOf(str, "/", 0, false) + 1;
            String str2 = this.title;
            int tagStart = StringsKt.indexOf(str2, "[", StringsKt.indexOf(str2, "/", 0, false), false);
            // Because the search starts at the "/", a "[" that appears only before the slash is
            // ignored, and the name runs to the end of the title.
            if (tagStart > 0) {
                nameEnd = StringsKt.indexOf(str, "[", StringsKt.indexOf(str, "/", 0, false), false);
            } else {
                nameEnd = this.title.length();
            }
            String substring = str.substring(nameStart, nameEnd);
            name = StringsKt.trim(substring).toString();
        }
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    // Text before the first "/" in the title, or the whole title when it has none.
    public final String getTitleOrigin() {
        String str = this.title;
        String substring = "";
        if (str != null) {
            // The result is not trimmed, so any space before the "/" stays at the end of the
            // origin text.
            substring = StringsKt.substringBefore(str, "/", str);
        }
        return substring;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof Anime))
            return false;
        Anime anime = (Anime)other;
        return this.id == anime.id && Intrinsics.areEqual((Object)this.updatedAt, (Object)anime.updatedAt) && Intrinsics.areEqual((Object)this.previewImage, (Object)anime.previewImage) && Intrinsics.areEqual((Object)this.title, (Object)anime.title) && Intrinsics.areEqual((Object)this.genre, (Object)anime.genre) && Intrinsics.areEqual((Object)this.year, (Object)anime.year) && Intrinsics.areEqual((Object)this.director, (Object)anime.director) && Intrinsics.areEqual((Object)this.type, (Object)anime.type) && Intrinsics.areEqual((Object)this.description, (Object)anime.description) && Float.compare(this.rating, anime.rating) == 0 && this.votes == anime.votes && this.timer == anime.timer && this.isFavorite == anime.isFavorite && Intrinsics.areEqual(this.screenImages, anime.screenImages);
    }

    @Override
    public int hashCode() {
        long id = this.id;
        String str = this.updatedAt;
        int i3 = 31;
        // Uses the usual 31-multiplier fold over the fields in the same order as equals; each long
        // is reduced to an int by XOR of its high and low halves, and a null string counts as 0.
        int result = (int) (id ^ (id >>> 32)) * i3 + (str != null ? str.hashCode() : 0);
        str = this.previewImage;
        result = (i3 * result + (str != null ? str.hashCode() : 0));
        str = this.title;
        result = (i3 * result + (str != null ? str.hashCode() : 0));
        str = this.genre;
        result = (i3 * result + (str != null ? str.hashCode() : 0));
        str = this.year;
        result = (i3 * result + (str != null ? str.hashCode() : 0));
        str = this.director;
        result = (i3 * result + (str != null ? str.hashCode() : 0));
        str = this.type;
        result = (i3 * result + (str != null ? str.hashCode() : 0));
        str = this.description;
        result = (i3 * result + (str != null ? str.hashCode() : 0));
        // floatToIntBits agrees with the Float.compare check in equals, so two NaN ratings hash
        // alike and also compare equal.
        result = i3 * result + Float.floatToIntBits(this.rating);
        result = i3 * result + this.votes;
        long timer = this.timer;
        result = i3 * result + (int) (timer ^ (timer >>> 32));
        result = i3 * result + this.isFavorite;
        List<String> screens = this.screenImages;
        result = i3 * result + (screens != null ? screens.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("Anime(id=");
        builder.append(this.id);
        builder.append(", updatedAt=");
        builder.append(this.updatedAt);
        builder.append(", preview=");
        builder.append(this.previewImage);
        builder.append(", title=");
        builder.append(this.title);
        builder.append(", genre=");
        builder.append(this.genre);
        builder.append(", year=");
        builder.append(this.year);
        builder.append(", director=");
        builder.append(this.director);
        builder.append(", type=");
        builder.append(this.type);
        builder.append(", description=");
        builder.append(this.description);
        builder.append(", rating=");
        builder.append(this.rating);
        builder.append(", votes=");
        builder.append(this.votes);
        builder.append(", timer=");
        builder.append(this.timer);
        builder.append(", isFavorite=");
        builder.append(this.isFavorite);
        builder.append(", screenImage=");
        builder.append(this.screenImages);
        builder.append(")");
        return builder.toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeLong(this.id);
        parcel.writeString(this.updatedAt);
        parcel.writeString(this.previewImage);
        parcel.writeString(this.title);
        parcel.writeString(this.genre);
        parcel.writeString(this.year);
        parcel.writeString(this.director);
        parcel.writeString(this.type);
        parcel.writeString(this.description);
        parcel.writeFloat(this.rating);
        parcel.writeInt(this.votes);
        parcel.writeLong(this.timer);
        parcel.writeInt(this.isFavorite);
        parcel.writeStringList(this.screenImages);
    }

    /**
     * Android looks up the static CREATOR field to rebuild instances, and createFromParcel
     * delegates to the Parcel constructor.
     */
    public static final class AnimeCreator implements Parcelable.Creator {
        public AnimeCreator(DefaultConstructorMarker defaultMarker) {
        }

        @Override
        public Object createFromParcel(Parcel parcel) {
            return new Anime(parcel);
        }

        @Override
        public Object[] newArray(int size) {
            return new Anime[size];
        }
    }

    public static final AnimeCreator CREATOR = new AnimeCreator(null);

}
