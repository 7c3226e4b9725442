/*
 * Immutable record of one analytics event, tied to a session and cookie.
 */
package app.ads4

data class AnalyticEvent(
    val id: String,
    val name: String,
    val timestamp: String,
    val payload: String,
    val sessionId: String,
    val cookieId: String
)
