/*
 * Reads a Long from PrefsStore, with defaultValue as both getLong's fallback and the result when
 * preferences is null.
 */
package com.dortalor.sdk.ik_sdk.prefs

class LongPrefReader(
    private val prefKey: String,
    private val defaultValue: Long
) {

    suspend fun read(): Long {
        return PrefsStore.preferences?.getLong(prefKey, defaultValue) ?: defaultValue
    }
}
