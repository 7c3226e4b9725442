/*
 * Saves the constructor's value under prefKey through PrefsStore.putString on each write call.
 */
package com.dortalor.sdk.ik_sdk.prefs

class StringPrefWriter(
    private val prefKey: String,
    private val value: String
) {

    suspend fun write() {
        PrefsStore.putString(prefKey, value)
    }
}
