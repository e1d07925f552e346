/*
 * Holds one schedule entry that Gson fills from the keys time, day, id and name, plus an attached
 * Anime model. Equality, hashing and text output all cover the same five fields.
 */
package app.catalog;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;
import obralin.com.ua.core.features.main.models.Anime;

public final class ScheduleEntry {
    @SerializedName("time")
    public String airTime;
    @SerializedName("day")
    public int day;
    @SerializedName("id")
    public long id;
    public Anime model;
    @SerializedName("name")
    public String title;

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ScheduleEntry) {
                ScheduleEntry scheduleEntry = (ScheduleEntry) obj;
                // Fields are compared null-safely through Intrinsics.areEqual, so two entries with
                // null titles count as equal on that field.
                if ((this.id == scheduleEntry.id) && Intrinsics.areEqual(this.airTime, scheduleEntry.airTime) && Intrinsics.areEqual(this.title, scheduleEntry.title)) {
                    if (!(this.day == scheduleEntry.day) || !Intrinsics.areEqual(this.model, scheduleEntry.model)) {
                        return false;
                    }
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        long idValue = this.id;
        int idHash = ((int) (idValue ^ (idValue >>> 32))) * 31;
        String time = this.airTime;
        int animeHash = 0;
        // Each field is folded in with the 31 multiplier, and a null counts as 0. For example, id
        // 1, day 2 and every other field null give ((1*31*31)*31 + 2)*31 = 923583.
        int hashCode = (idHash + (time != null ? time.hashCode() : 0)) * 31;
        String name = this.title;
        int partial = (((hashCode + (name != null ? name.hashCode() : 0)) * 31) + this.day) * 31;
        Anime anime = this.model;
        if (anime != null) {
            animeHash = anime.hashCode();
        }
        return partial + animeHash;
    }

    @Override
    public String toString() {
        // The text label reads "Rasp" rather than the class name, so logs show entries as
        // Rasp(...).
        StringBuilder sb = new StringBuilder("Rasp(id=");
        sb.append(this.id);
        sb.append(", time=");
        sb.append(this.airTime);
        sb.append(", name=");
        sb.append(this.title);
        sb.append(", day=");
        sb.append(this.day);
        sb.append(", anime=");
        sb.append(this.model);
        sb.append(")");
        return sb.toString();
    }
}
