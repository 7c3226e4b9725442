/*
 * Gives an update function that copies the preferences with isFirstTimeScan set to the given flag
 * and leaves the other fields as they are.
 */
package com.dortalor.global.data.datasource.datastore

import com.dortalor.global.data.LocalPreferences
import com.dortalor.global.data.copy

internal class ScanFirstTimesTransform(private val scan: Boolean) :
    suspend (LocalPreferences) -> LocalPreferences {
    override suspend fun invoke(value: LocalPreferences): LocalPreferences {
        return value.copy {
            isFirstTimeScan = this@ScanFirstTimesTransform.scan
        }
    }
}
