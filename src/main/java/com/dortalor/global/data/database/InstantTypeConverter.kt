/*
 * Lets Room store Date columns as epoch-millisecond Long values and read them back, passing null
 * through in both directions.
 */
package com.dortalor.global.data.database

import androidx.room.TypeConverter
import java.util.Date

class InstantTypeConverter {
    @TypeConverter
    fun fromTimeStampToDate(timestamp: Long?): Date? {
        return timestamp?.let { Date(it) }
    }

    @TypeConverter
    fun fromDateToTimeStamp(date: Date?): Long? {
        return date?.time
    }
}
