package com.dortalor.sdk.ik_sdk.aps

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.mediation.MediationAdLoadCallback

/** Fails a custom event's load: GMA's [MediationAdLoadCallback] hears an AdError. */
object AdErrorReporter {
    fun report(code: Int, message: String, domain: String, callback: MediationAdLoadCallback<*, *>) {
        callback.onFailure(AdError(code, message, domain))
    }
}
