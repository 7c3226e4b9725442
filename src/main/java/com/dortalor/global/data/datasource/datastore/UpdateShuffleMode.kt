/*
 * Returns a LocalPreferences copy whose isShuffle flag is set from the argument; other fields are
 * taken from preferences.
 */
package com.dortalor.global.data.datasource.datastore

import com.dortalor.global.data.LocalPreferences
import com.dortalor.global.data.copy

internal fun updateShuffleMode(preferences: LocalPreferences, isShuffle: Boolean): LocalPreferences {
    return preferences.copy { this.isShuffle = isShuffle }
}
