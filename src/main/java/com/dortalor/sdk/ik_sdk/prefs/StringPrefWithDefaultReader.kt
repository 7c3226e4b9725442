/*
 * Reads prefKey from UserPrefsStore with defaultValue as getString's fallback, but returns an
 * empty string when preferences is null.
 */
package com.dortalor.sdk.ik_sdk.prefs

class StringPrefWithDefaultReader(
    private val prefKey: String,
    private val defaultValue: String
) {

    suspend fun read(): String {
        return UserPrefsStore.preferences?.getString(prefKey, defaultValue) ?: ""
    }
}
