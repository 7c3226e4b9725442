package app.ads4

import com.google.gson.annotations.SerializedName

/**
 * One analytic event as the analytics endpoint takes it: the payload is a parsed JSON value, so it
 * is sent nested rather than as a quoted string.
 */
internal class AnalyticsEventBody(
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("timestamp")
    val timestamp: String,
    @SerializedName("session_id")
    val sessionId: String,
    @SerializedName("cookie_id")
    val cookieId: String,
    @SerializedName("payload")
    val payload: Any?,
)
