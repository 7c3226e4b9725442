/*
 * A suspend preferences transform that rebuilds equalizerParams, replacing its bandLevel list with
 * the list passed at construction.
 */
package com.dortalor.global.data.datasource.datastore

import com.dortalor.global.data.LocalPreferences
import com.dortalor.global.data.copy

class EqualizerParamsUpdate(
    private val params: List<Int>
): suspend (LocalPreferences) -> LocalPreferences {
    override suspend fun invoke(preferences: LocalPreferences): LocalPreferences {
        return preferences.copy {
            equalizerParams = equalizerParams.copy {
                // Replace all band levels with the given ones
                bandLevel.clear()
                bandLevel += params
            }
        }
    }
}
