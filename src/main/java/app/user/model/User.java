/*
 * User profile with a photo file name and a full name, both read from JSON; getPhotoUrl builds the
 * photo address by putting a fixed upload path in front of the file name.
 */
package app.user.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class User {
    @SerializedName("photo")
    public final String photo;
    @SerializedName("fullname")
    public String fullname;

    public User(String photo, String fullname) {
        this.photo = photo;
        this.fullname = fullname;
    }

    public final String getPhotoUrl() {
        // This is plain concatenation, so a null photo yields the prefix followed by the text
        // null.
        return "http://videoapp.example/uploads/fotos/" + photo;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof User) {
                User other = (User) o;
                if (Objects.equals(photo, other.photo) && Objects.equals(fullname, other.fullname)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The hash is photo's hash times 31 plus fullname's hash; since fullname can change,
        // changing it while the user is in a hash-based set, or is a map key, changes its hash.
        int result = (photo != null ? photo.hashCode() : 0) * 31;
        return result + (fullname != null ? fullname.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "User(photo=" + photo + ", fullname=" + fullname + ")";
    }
}
