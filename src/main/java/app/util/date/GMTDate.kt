/*
 * Holds a date split into GMT calendar fields plus its millisecond timestamp. Ordering looks only
 * at the timestamp.
 */
package app.util.date

import io.ktor.util.date.Month
import io.ktor.util.date.WeekDay

data class GMTDate(
    public val seconds: Int,
    public val minutes: Int,
    public val hours: Int,
    public val dayOfWeek: WeekDay,
    public val dayOfMonth: Int,
    public val dayOfYear: Int,
    public val month: io.ktor.util.date.Month,
    public val year: Int,
    public val timestamp: Long
) : Comparable<GMTDate> {

    companion object {
        /**
         * The date for timestamp 0, built through the factory like any other.
         */
        internal val START = GmtDateFactory.fromTimestamp(0L)
    }

    override fun compareTo(other: GMTDate): Int {
        val a = timestamp
        val b = other.timestamp
        // Explicit comparison avoids the overflow that subtracting two Longs and narrowing to Int
        // could cause.
        return if (a < b) -1 else if (a == b) 0 else 1
    }
}
