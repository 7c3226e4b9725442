/*
 * Deletes prefKey from UserPrefsStore, not from PrefsStore, each time remove is called.
 */
package com.dortalor.sdk.ik_sdk.prefs

class PrefRemover(private val prefKey: String) {

    suspend fun remove() {
        UserPrefsStore.remove(prefKey)
    }
}
