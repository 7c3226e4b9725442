/*
 * Saves the constructor's value under prefKey through PrefsStore.putLong on each write call.
 */
package com.dortalor.sdk.ik_sdk.prefs

class LongPrefWriter(
    private val prefKey: String,
    private val value: Long
) {

    suspend fun write() {
        PrefsStore.putLong(prefKey, value)
    }
}
