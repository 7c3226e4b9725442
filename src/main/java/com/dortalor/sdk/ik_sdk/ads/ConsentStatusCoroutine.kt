package com.dortalor.sdk.ik_sdk.ads

import com.google.android.ump.ConsentInformation
import com.dortalor.sdk.ik_sdk.prefs.BooleanPrefWriter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Stores on the IO dispatcher whether the consent state allows requesting ads.
suspend fun consentStatusCoroutine(consentInfo: ConsentInformation) {
    // Both branches write the same key, so the stored flag reflects the latest consent check.
    if (consentInfo.canRequestAds()) {
        withContext(Dispatchers.IO) { BooleanPrefWriter("key_cmp_status", true).write() }
    } else {
        withContext(Dispatchers.IO) { BooleanPrefWriter("key_cmp_status", false).write() }
    }
}
