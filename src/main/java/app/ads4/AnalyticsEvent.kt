/*
 * Gson-serialized analytics event; each field maps to the JSON key in its SerializedName
 * annotation, and only eventType and payload may be null.
 */
package app.ads4

import com.google.gson.annotations.SerializedName

internal class AnalyticsEvent(
    @SerializedName("id")
    private val id: String,
    @SerializedName("event_type")
    private val eventType: String?,
    @SerializedName("timestamp")
    private val timestamp: String,
    @SerializedName("session_id")
    private val sessionId: String,
    @SerializedName("cookie_id")
    private val cookieId: String,
    @SerializedName("payload")
    private val payload: Any?
)
