/*
 * Three subscription tiers, read and written in JSON as lowercase names.
 */
package app.auth.model;

import com.google.gson.annotations.SerializedName;

public enum Subscription {

    @SerializedName("bronze")
    BRONZE,

    @SerializedName("silver")
    SILVER,

    @SerializedName("gold")
    GOLD
}
