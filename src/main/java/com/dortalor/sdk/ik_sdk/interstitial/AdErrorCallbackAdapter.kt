package com.dortalor.sdk.ik_sdk.interstitial

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.sdk.ik_sdk.callback.AdErrorCallback
import com.dortalor.sdk.ik_sdk.flows.InitStatus
import com.fyber.fairbid.ads.mediation.MediationStartedListener

/**
 * Ends FairBid's start for [SdkInitializer]: a started network marks it initialized, one that
 * fails to start marks it failed and reaches [listener] as NETWORK_NOT_INITIALIZED. Either way
 * a later initialize may run again.
 */
class AdErrorCallbackAdapter(private val listener: AdErrorCallback) : MediationStartedListener {
    override fun onNetworkStarted(network: String) {
        SdkInitializer.status = InitStatus.INITIALIZED_SUCCESS
        SdkInitializer.initializing.set(false)
    }

    override fun onNetworkFailedToStart(network: String, errorMessage: String) {
        SdkInitializer.status = InitStatus.INITIALIZED_FAILURE
        SdkInitializer.initializing.set(false)
        listener.onError(IKAdError(IKSdkErrorCode.NETWORK_NOT_INITIALIZED))
    }
}
