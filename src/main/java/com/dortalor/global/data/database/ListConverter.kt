/*
 * Lets Room store List<Int> columns as JSON array text, such as [3,-2,0], and rebuilds the list
 * one element at a time with getInt when reading.
 */
package com.dortalor.global.data.database

import androidx.room.TypeConverter
import org.json.JSONArray

class ListConverter {
    @TypeConverter
    fun fromBandLevelToString(value: List<Int>): String {
        return JSONArray(value).toString()
    }

    @TypeConverter
    fun fromStringToBandLevel(value: String): List<Int> {
        val json = JSONArray(value)
        return ArrayList<Int>().apply {
            for (i in 0 until json.length()) {
                add(json.getInt(i))
            }
        }
    }
}
