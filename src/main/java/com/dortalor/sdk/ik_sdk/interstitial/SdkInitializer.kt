package com.dortalor.sdk.ik_sdk.interstitial

import android.app.Activity
import com.dortalor.sdk.ik_sdk.callback.AdErrorCallback
import com.dortalor.sdk.ik_sdk.flows.InitStatus
import com.fyber.FairBid
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeoutOrNull

object SdkInitializer {
    var status: InitStatus = InitStatus.NOT_INITIALIZED
    val initializing = AtomicBoolean(false)

    /** Held after a FairBid reward show; resetRewardFlag clears it 30 s later. */
    val rewardFlag = AtomicBoolean(false)

    /** Whether FairBid's start reported success (the FairBid loads wait for it). */
    val initialized: Boolean
        get() = status == InitStatus.INITIALIZED_SUCCESS

    /** Waits up to [READY_TIMEOUT_MS] for FairBid's start; true once it succeeded. */
    suspend fun awaitFbReadyOrTimeout(): Boolean = withTimeoutOrNull(READY_TIMEOUT_MS) {
        while (!initialized) delay(200)
        true
    } ?: false

    private const val READY_TIMEOUT_MS = 10_000L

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
