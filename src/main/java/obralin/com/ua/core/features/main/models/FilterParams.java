/*
 * Holds search filters: free text plus an optional format, genre and release year taken from
 * catalogue enums. A null field means that criterion is not applied, and isEmpty reports when none
 * of them is. For parcelling, the text and each enum's name are written, with null for an unset
 * criterion. The creator reads the four strings back in the same order and maps each name to its
 * constant through the parse helpers.
 */
package obralin.com.ua.core.features.main.models;

import android.os.Parcel;
import android.os.Parcelable;

import app.catalog.AnimeFormat;
import app.catalog.Genre;
import app.catalog.ReleaseYear;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FilterParams implements Parcelable {

    public final String text;

    public final AnimeFormat type;

    public final Genre genre;

    public final ReleaseYear year;

    public FilterParams() {
        // The mask 15 sets bits 1, 2, 4 and 8, so all four arguments become null and the result is
        // an unset filter.
        this(null,null,null,null,15);
    }
    
    public FilterParams(String text, AnimeFormat type, Genre genre, ReleaseYear year) {
        super();
        this.text = text;
        this.type = type;
        this.genre = genre;
        this.year = year;
    }

    // Each set bit of the mask replaces the matching argument with null.
    public FilterParams(String str, AnimeFormat animeFormat, Genre genre, ReleaseYear releaseYear, int i) {
        // For example, mask 6 (bits 2 and 4) nulls the format and genre but keeps the given text
        // and year.
        this((i & 1) != 0 ? null : str, (i & 2) != 0 ? null : animeFormat, (i & 4) != 0 ? null : genre, (i & 8) != 0 ? null : releaseYear);
    }

    /**
     * True when nothing filters: the text is null or blank and no type, genre or year is chosen.
     * The filter dialog always writes a text, empty when the field is empty.
     */
    public boolean isEmpty() {
        return (text == null || text.trim().isEmpty()) && type == null && genre == null && year == null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object any) {
        if (this == any)
            return true;
        if (!(any instanceof FilterParams))
            return false;
        FilterParams it = (FilterParams) any;
        // Compares all four fields with null-safe equality, the same fields that hashCode folds.
        return Intrinsics.areEqual((Object) text, (Object) it.text) && Intrinsics.areEqual(type, it.type) && Intrinsics.areEqual(genre, it.genre) && Intrinsics.areEqual(year, it.year);
    }

    @Override
    public int hashCode() {
        String str = this.text;
        int textHash = 0;
        if(str != null){
            textHash = str.hashCode();
        }
        // Folds the fields in order as ((text*31 + format)*31 + genre)*31 + year, with a null
        // field contributing 0.
        int result = textHash * 31;
        AnimeFormat animeFormat = this.type;
        int typeHash = 0;
        if(animeFormat != null){
            typeHash = animeFormat.hashCode();
        }

        int typeResult = (result + typeHash) * 31;
        Genre genre = this.genre;
        int genreHash = 0;
        if(genre != null){
            genreHash = genre.hashCode();
        }
        int genreResult = (typeResult + genreHash) * 31;
        ReleaseYear releaseYear = this.year;
        int yearHash = 0;

        if(releaseYear != null){
            yearHash = releaseYear.hashCode();
        }

        return genreResult + yearHash;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("FilterParams(text=");
        builder.append(this.text);
        builder.append(", type=");
        builder.append(this.type);
        builder.append(", genre=");
        builder.append(this.genre);
        builder.append(", year=");
        builder.append(this.year);
        builder.append(")");
        return builder.toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        String animeGenreName = null;
        String animeYearName = null;
        parcel.writeString(this.text);
        AnimeFormat type = this.type;
        // Each enum is written by name rather than as the constant, and an unset criterion is
        // written as null; the creator's parse helpers turn that null back into null.
        parcel.writeString(type != null ? type.name() : null);
        Genre animeGenre = this.genre;
        if (animeGenre != null) {
            animeGenreName = animeGenre.name();
        }
        parcel.writeString(animeGenreName);
        ReleaseYear animeYear = this.year;
        if (animeYear != null) {
            animeYearName = animeYear.name();
        }
        parcel.writeString(animeYearName);
    }

    public static final FilterParamsCreator CREATOR = new FilterParamsCreator(null);

    public static final class FilterParamsCreator implements Parcelable.Creator
    {
        public FilterParamsCreator(DefaultConstructorMarker marker) {
        }

        @Override
        public Object createFromParcel(Parcel parcel) {
            // Java evaluates arguments left to right, so the four reads happen in the order
            // writeToParcel wrote them: text, format, genre, then year.
            return new FilterParams(
                    parcel.readString(),
                    FilterParams.CREATOR.parseType(parcel.readString()),
                    FilterParams.CREATOR.parseGenre(parcel.readString()),
                    FilterParams.CREATOR.parseYear(parcel.readString()));
        }

        @Override
        public Object[] newArray(int i) {
            return new FilterParams[i];
        }

        /**
         * A null name yields null; a name that matches no constant makes valueOf throw
         * IllegalArgumentException, and the same holds for parseGenre and parseYear.
         */
        public final AnimeFormat parseType(String str) {
            if (str == null)
                return null;
            return AnimeFormat.valueOf(str);
        }

        public final Genre parseGenre(String str) {
            if (str == null)
                return null;
            return Genre.valueOf(str);
        }

        public final ReleaseYear parseYear(String str) {
            if (str == null)
                return null;
            return ReleaseYear.valueOf(str);
        }
    }
}
