/*
 * Immutable value grouping an access token, a refresh token and the subscription tier; unlike the
 * other auth models it carries no Gson names, and its equality covers all three fields.
 */
package app.auth.model;

import java.util.Objects;

public final class SlaveAccess {
    public final String accessToken;
    public final String refreshToken;
    public final Subscription subscription;

    public SlaveAccess(String accessToken, String refreshToken, Subscription subscription) {
        this.accessToken = accessToken;
        this.refreshToken = refreshToken;
        this.subscription = subscription;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof SlaveAccess) {
                SlaveAccess other = (SlaveAccess) o;
                if (Objects.equals(accessToken, other.accessToken) && Objects.equals(refreshToken, other.refreshToken)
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
        // Computes (a*31+b)*31+c with null parts as 0; for example, with both tokens null the hash
        // equals the subscription's hash, and with everything null it is 0.
        int result = (accessToken != null ? accessToken.hashCode() : 0) * 31;
        result = (result + (refreshToken != null ? refreshToken.hashCode() : 0)) * 31;
        return result + (subscription != null ? subscription.hashCode() : 0);
    }

    @Override
    public String toString() {
        // The resulting text includes both raw token strings.
        return "SlaveAccess(accessToken=" + accessToken + ", refreshToken=" + refreshToken
                + ", subscription=" + subscription + ")";
    }
}
