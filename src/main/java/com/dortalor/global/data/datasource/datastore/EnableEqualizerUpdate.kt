/*
 * A suspend preferences transform that sets enableEqualizer to the constructor flag, whatever the
 * flag held before.
 */
package com.dortalor.global.data.datasource.datastore

import com.dortalor.global.data.LocalPreferences
import com.dortalor.global.data.copy

class EnableEqualizerUpdate(private val enable: Boolean): suspend (LocalPreferences) -> LocalPreferences {
    override suspend fun invoke(preferences: LocalPreferences) = preferences.copy { enableEqualizer = enable }
}
