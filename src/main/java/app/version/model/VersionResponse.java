/*
 * Gson-mapped body with an int code and a string version, read from the JSON keys code and
 * version. Equality needs another VersionResponse with the same code and with versions that g.a
 * accepts. hashCode is the code times 31 plus the version's hash, or plus 0 when version is null:
 * code 3 with a null version gives 93.
 */
package app.version.model;

import com.google.gson.annotations.SerializedName;

import h.o.c.g;

public final class VersionResponse {

    @SerializedName("code")
    public int code;

    @SerializedName("version")
    public String version;

    public final int getCode() {
        return this.code;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            final boolean isVersion = other instanceof VersionResponse;
            boolean codeEquals = isVersion;
            if (isVersion) {
                codeEquals = this.code == ((VersionResponse)other).code;
            }
            if (!(codeEquals && g.a((Object)this.version, (Object)((VersionResponse)other).version))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        final int result = this.code * 31;
        final String version = this.version;
        return result + (version != null ? version.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "Version(code=" + this.code + ", version=" + this.version + ")";
    }
}
