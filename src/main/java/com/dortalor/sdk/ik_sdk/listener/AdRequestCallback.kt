package com.dortalor.sdk.ik_sdk.listener

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd

/** The outcome of one network's ad request: the loaded ad, or the error. */
interface AdRequestCallback {
    fun onAdLoaded(adNetwork: String, loadedAd: IKSdkBaseLoadedAd?)

    fun onAdFailedToLoad(adNetwork: String, error: IKAdError)
}
