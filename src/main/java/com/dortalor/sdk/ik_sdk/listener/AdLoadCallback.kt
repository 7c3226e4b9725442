package com.dortalor.sdk.ik_sdk.listener

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd

/** Hears one network load: the network's name with the loaded ad (or none), or with the error. */
interface AdLoadCallback {
    fun onAdLoaded(adNetwork: String, ad: IKSdkBaseLoadedAd?)

    fun onAdFailedToLoad(adNetwork: String, error: IKAdError)
}
