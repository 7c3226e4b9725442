/*
 * Keeps one analytic event as read-only values, with hand-written equality, hash and text form
 * that each cover all six fields.
 */
package app.ads.storage

class StorableAnalyticEvent(
    timestamp: Long, id: String, name: String,
    sessionId: String, cookieId: String, payload: String,
) {
    val id: String = id

    val name: String = name

    // Thời gian xảy ra sự kiện
    val timestamp: Long = timestamp

    val sessionId: String = sessionId

    val cookieId: String = cookieId

    val payload: String = payload

    /**
     * Two events are equal only when id, name, timestamp, session id, cookie id and payload all
     * match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StorableAnalyticEvent) return false
        return id == other.id &&
            name == other.name &&
            timestamp == other.timestamp &&
            sessionId == other.sessionId &&
            cookieId == other.cookieId &&
            payload == other.payload
    }

    /**
     * Folds the six field hashes in the same order equals compares them, multiplying by 31 at each
     * step; Int overflow simply wraps.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = result * 31 + name.hashCode()
        result = result * 31 + timestamp.hashCode()
        result = result * 31 + sessionId.hashCode()
        result = result * 31 + cookieId.hashCode()
        result = result * 31 + payload.hashCode()
        return result
    }

    override fun toString(): String =
        "StorableAnalyticEvent(id=$id, name=$name, timestamp=$timestamp, sessionId=$sessionId, cookieId=$cookieId, payload=$payload)"
}
