/*
 * Holds paging data from a response: a page number, a value named rek and a count. Only rek and
 * page are parcelled, compared in equals, folded in hashCode or printed by toString.
 */
package obralin.com.ua.core.features.main.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class State implements Parcelable {

    @SerializedName("rek")
    public final int rek;

    @SerializedName("page")
    public final int page;
    // The total number of items; not parcelled.
    @SerializedName("count")
    public int count;

    /**
     * count keeps its default of 0 because writeToParcel writes only rek and page, so a rebuilt
     * State loses its count.
     */
    public State(Parcel parcel) {
        int rek = parcel.readInt();
        int page = parcel.readInt();
        this.rek = rek;
        this.page = page;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof State) {
                State state = (State) o;
                if ((this.rek == state.rek) && (this.page == state.page)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // For rek 2 and page 3 this gives 2*31 + 3 = 65; count is ignored, so states that differ
        // only in count are equal and hash alike.
        return (this.rek * 31) + this.page;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("State(rek=");
        sb.append(this.rek);
        sb.append(", page=");
        sb.append(this.page);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.rek);
        parcel.writeInt(this.page);
    }

    public static final StateCreator CREATOR = new StateCreator(null);

    public static final class StateCreator implements Parcelable.Creator {
        public StateCreator(DefaultConstructorMarker marker) {
        }

        @Override
        public Object createFromParcel(Parcel parcel) {
            return new State(parcel);
        }

        @Override
        public Object[] newArray(int size) {
            return new State[size];
        }
    }
}
