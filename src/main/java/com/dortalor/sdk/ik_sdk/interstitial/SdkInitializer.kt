package com.dortalor.sdk.ik_sdk.interstitial

import android.app.Activity
import com.dortalor.sdk.ik_sdk.callback.AdErrorCallback
import com.dortalor.sdk.ik_sdk.flows.InitStatus
import com.fyber.FairBid
import java.util.concurrent.atomic.AtomicBoolean

object SdkInitializer {
    var status: InitStatus = InitStatus.NOT_INITIALIZED
    val initializing = AtomicBoolean(false)

    /** Whether FairBid's start reported success (the FairBid loads wait for it). */
    val initialized: Boolean
        get() = status == InitStatus.INITIALIZED_SUCCESS

    fun initialize(
        topActivity: Activity,
        appId: String,
        adErrorCallback: AdErrorCallback
    ) {
        // Only one caller gets past this check while the flag is set; the others return at once.
        if (!initializing.compareAndSet(false, true)) return

        // Already initialized, so the flag is released and later calls return here too.
        if (status == InitStatus.INITIALIZED_SUCCESS) {
            initializing.set(false)
            return
        }

        status = InitStatus.INITIALIZING

        FairBid.configureForAppId(appId).apply {
            withMediationStartedListener(AdErrorCallbackAdapter(adErrorCallback))
            start(topActivity)
        }
    }
}
