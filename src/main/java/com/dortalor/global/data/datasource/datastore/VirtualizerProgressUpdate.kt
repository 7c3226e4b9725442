/*
 * Holds a virtualizer progress value and, when invoked, returns a copy of the given preferences
 * with only that field changed.
 */
package com.dortalor.global.data.datasource.datastore

import com.dortalor.global.data.LocalPreferences
import com.dortalor.global.data.copy

class VirtualizerProgressUpdate(private val progress: Int) {
    suspend operator fun invoke(preferences: LocalPreferences): LocalPreferences {
        return preferences.copy {
            virtualizerProgress = progress
        }
    }
}
