/*
 * A suspend transform from preferences to preferences that uses copy to write the progress passed
 * at construction into bassProgress.
 */
package com.dortalor.global.data.datasource.datastore

import com.dortalor.global.data.LocalPreferences
import com.dortalor.global.data.copy

class BassProgressUpdate(
    private val progress: Int
) : suspend (LocalPreferences) -> LocalPreferences {
    override suspend fun invoke(preferences: LocalPreferences): LocalPreferences {
        return preferences.copy { bassProgress = progress}
    }

}
