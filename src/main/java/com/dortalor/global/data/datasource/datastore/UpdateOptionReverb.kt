/*
 * Returns a LocalPreferences copy with optionReverb set to the given option string, which is
 * stored without any check.
 */
package com.dortalor.global.data.datasource.datastore

import com.dortalor.global.data.LocalPreferences
import com.dortalor.global.data.copy

internal fun updateOptionReverb(preferences: LocalPreferences, option: String): LocalPreferences {
    return preferences.copy { this.optionReverb = option }
}
