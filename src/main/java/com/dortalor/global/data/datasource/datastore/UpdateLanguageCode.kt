/*
 * Returns a LocalPreferences copy whose languageCode is replaced by the given string; other fields
 * are taken from preferences.
 */
package com.dortalor.global.data.datasource.datastore

import com.dortalor.global.data.LocalPreferences
import com.dortalor.global.data.copy

internal fun updateLanguageCode(preferences: LocalPreferences, languageCode: String): LocalPreferences {
    return preferences.copy { this.languageCode = languageCode }
}
