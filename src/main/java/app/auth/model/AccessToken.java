/*
 * Holds the decoded claims of an access token, with Gson mapping the short JSON keys onto public,
 * mutable fields plus a subscription tier. Equality, hashing and toString all cover the same five
 * fields, so two tokens decoded from identical claims compare equal.
 */
package app.auth.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class AccessToken {
    /**
     * The serialized names are the standard JWT claim names for expiry time, issue time, token id
     * and subject.
     */
    @SerializedName("exp")
    public org.threeten.bp.Instant expiredAt;
    @SerializedName("iat")
    public org.threeten.bp.Instant createdAt;
    @SerializedName("jti")
    public String jti;
    @SerializedName("sub")
    public String userUUID;
    @SerializedName("subscription")
    public Subscription subscription;

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof AccessToken) {
                AccessToken other = (AccessToken) o;
                if (Objects.equals(expiredAt, other.expiredAt) && Objects.equals(createdAt, other.createdAt)
                        && Objects.equals(jti, other.jti) && Objects.equals(userUUID, other.userUUID)
                        && Objects.equals(subscription, other.subscription)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the five field hashes as ((((a*31+b)*31+c)*31+d)*31+e), with null counting as 0;
        // with only subscription set, the result is that enum constant's hash.
        int result = (expiredAt != null ? expiredAt.hashCode() : 0) * 31;
        result = (result + (createdAt != null ? createdAt.hashCode() : 0)) * 31;
        result = (result + (jti != null ? jti.hashCode() : 0)) * 31;
        result = (result + (userUUID != null ? userUUID.hashCode() : 0)) * 31;
        return result + (subscription != null ? subscription.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "AccessToken(expiredAt=" + expiredAt + ", createdAt=" + createdAt + ", jti=" + jti
                + ", userUUID=" + userUUID + ", subscription=" + subscription + ")";
    }
}
