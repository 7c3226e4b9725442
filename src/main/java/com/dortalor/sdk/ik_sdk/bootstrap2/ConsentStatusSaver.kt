/*
 * Records whether UMP ConsentInformation currently permits ad requests as the key_cmp_status
 * preference, written on the IO dispatcher; the splash consent flows read that key on their next
 * run.
 */
package com.dortalor.sdk.ik_sdk.bootstrap2

import com.google.android.ump.ConsentInformation
import com.dortalor.sdk.ik_sdk.prefs.BooleanPrefWriter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ConsentStatusSaver(private val consentInformation: ConsentInformation) {
    suspend operator fun invoke() {
        if (consentInformation.canRequestAds()) {
            withContext(Dispatchers.IO) { BooleanPrefWriter("key_cmp_status", true).write() }
        } else {
            withContext(Dispatchers.IO) { BooleanPrefWriter("key_cmp_status", false).write() }
        }
    }
}
