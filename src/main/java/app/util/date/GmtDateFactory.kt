/*
 * Builds GMTDate values from a millisecond timestamp by reading a GMT Calendar with the root
 * locale. Calendar's day-of-week and month numbers are turned into indexes of ktor's WeekDay and
 * Month enums.
 */
package app.util.date

import io.ktor.util.date.Month
import io.ktor.util.date.WeekDay

import java.util.Calendar.DAY_OF_MONTH
import java.util.Calendar.DAY_OF_WEEK
import java.util.Calendar.DAY_OF_YEAR
import java.util.Calendar.DST_OFFSET
import java.util.Calendar.HOUR_OF_DAY
import java.util.Calendar.MINUTE
import java.util.Calendar.MONTH
import java.util.Calendar.SECOND
import java.util.Calendar.YEAR
import java.util.Calendar.ZONE_OFFSET
import java.util.Calendar.getInstance
import java.util.Locale.ROOT
import java.util.TimeZone

object GmtDateFactory {

    @JvmField
    internal val GMT_ZONE: TimeZone = TimeZone.getTimeZone("GMT")

    @JvmStatic
    fun fromTimestamp(time: Long?): GMTDate {
        // A new Calendar starts at the current time, so a null argument yields the date for now.
        val calendar = getInstance(GMT_ZONE, ROOT)
        if (time != null) {
            calendar.timeInMillis = time
        }

        return GMTDate(
            seconds = calendar.get(SECOND),
            minutes = calendar.get(MINUTE),
            hours = calendar.get(HOUR_OF_DAY),
            dayOfWeek = WeekDay.values()[(calendar.get(DAY_OF_WEEK) + 5) % 7],
            dayOfMonth = calendar[DAY_OF_MONTH],
            dayOfYear = calendar.get(DAY_OF_YEAR),
            month = Month.values()[calendar[MONTH]],
            year = calendar[YEAR],
            timestamp = calendar.timeInMillis +
                    (calendar.get(ZONE_OFFSET) + calendar.get(DST_OFFSET))
        )
    }
}
