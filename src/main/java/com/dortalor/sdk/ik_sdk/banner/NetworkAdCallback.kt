/*
 * Adapts AdLoadCallback events from a network loader into AdSizeUtils calls, attaching the script
 * name, network name and AdEventListener4 fixed at construction.
 */
package com.dortalor.sdk.ik_sdk.banner

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.sdk.ik_sdk.startup.launchInBackground
import com.dortalor.sdk.ik_sdk.listener.AdEventListener4
import com.dortalor.sdk.ik_sdk.v.AdLoadCallback
import kotlinx.coroutines.CoroutineScope

class NetworkAdCallback(
    private val controller: AdSizeUtils,
    private val scope: CoroutineScope,
    private val callback: AdEventListener4,
    private val scriptName: String,
    private val adNetworkName: String,
) : AdLoadCallback {
    override fun onAdReady(adNetwork: String, ad: IKSdkBaseLoadedAd) {
        // The adNetwork argument is ignored and the constructor's adNetworkName is reported
        // instead.
        controller.handleLoadedAd(ad, callback, scriptName, adNetworkName)
    }

    override fun onAdFailed(adNetwork: String, error: IKAdError) {
        // Failure handling is launched on the given scope via launchInBackground instead of
        // running inline like onAdReady.
        scope.launchInBackground {
            controller.handleAdFailure(scriptName, adNetworkName, callback, error)
        }
    }
}
