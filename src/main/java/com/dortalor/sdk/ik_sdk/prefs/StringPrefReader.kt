/*
 * Reads a String from PrefsStore, returning an empty string when preferences or the stored value
 * is null.
 */
package com.dortalor.sdk.ik_sdk.prefs

class StringPrefReader(private val prefKey: String) {

    suspend fun read(): String {
        return PrefsStore.preferences?.getString(prefKey, "") ?: ""
    }
}
