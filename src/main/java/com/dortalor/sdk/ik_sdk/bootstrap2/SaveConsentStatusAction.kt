/*
 * Reads whether consent currently allows ad requests and stores that boolean under key_cmp_status.
 */
package com.dortalor.sdk.ik_sdk.bootstrap2

import com.google.android.ump.ConsentInformation
import com.dortalor.sdk.ik_sdk.prefs.BooleanPrefWriter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SaveConsentStatusAction(

    val consentInformation: ConsentInformation
) {



    suspend operator fun invoke(): Unit = run {

        val canRequestAds = consentInformation.canRequestAds()
        if (canRequestAds)
            // The preference write runs on the IO dispatcher, off the caller's thread; both
            // branches write the same key and differ only in the value.
            withContext(Dispatchers.IO) { BooleanPrefWriter("key_cmp_status", true).write() }
        else
            withContext(Dispatchers.IO) { BooleanPrefWriter("key_cmp_status", false).write() }

    }
}
