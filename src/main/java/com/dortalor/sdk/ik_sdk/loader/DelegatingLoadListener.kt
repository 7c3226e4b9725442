/*
 * Adapts the network-aware AdLoadCallback interface to an AdLoadListener, forwarding success and
 * the error while dropping the network name and loaded ad object.
 */
package com.dortalor.sdk.ik_sdk.loader

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.sdk.ik_sdk.listener.AdLoadCallback
import com.dortalor.sdk.ik_sdk.listener.AdLoadListener

class DelegatingLoadListener(private val callback: AdLoadListener) : AdLoadCallback {
    override fun onAdLoaded(adNetwork: String, ad: IKSdkBaseLoadedAd?) {
        callback.onAdLoaded()
    }
    override fun onAdFailedToLoad(adNetwork: String, error: IKAdError) {
        callback.onAdLoadFail(error)
    }
}
