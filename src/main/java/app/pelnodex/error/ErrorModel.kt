package app.pelnodex.error

import com.google.gson.annotations.SerializedName

/** The body of an API error response: {"error": "..."}. */
data class ErrorModel(
    @SerializedName("error") val error: String?
)
