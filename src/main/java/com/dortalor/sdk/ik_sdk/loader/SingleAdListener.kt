/*
 * Adapts a single-ad request callback to an AdLoadCallback. A failure coded READY_CURRENT_AD is
 * reported as a success, and other failures pass through with their error. On success the loaded
 * ad goes to loader.handleLoadedAd in a launched coroutine, and the callback receives null in
 * place of the ad.
 */
package com.dortalor.sdk.ik_sdk.loader

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.sdk.ik_sdk.listener.AdLoadCallback
import com.dortalor.sdk.ik_sdk.listener.AdRequestCallback
import h3.Delay
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SingleAdListener(
    private val loader: AdLoader2,
    private val adCallback: AdLoadCallback,
    private val scope: CoroutineScope,
) : AdRequestCallback {

    override fun onAdFailedToLoad(adNetwork: String, error: IKAdError) {
        loader.logError("loadSingleAd onAdFailedToLoad $error")
        if (error.code == IKSdkErrorCode.READY_CURRENT_AD.code) {
            adCallback.onAdLoaded(adNetwork, null)
        } else {
            adCallback.onAdFailedToLoad(adNetwork, error)
        }
    }

    override fun onAdLoaded(adNetwork: String, loadedAd: IKSdkBaseLoadedAd?) {
        loader.logInfo("loadSingleAd onAdLoaded")

        scope.launch(Delay.context()) {
            loader.handleLoadedAd(loadedAd)
        }

        // Does not wait for the launched coroutine, so the callback can fire before handleLoadedAd
        // has run.
        adCallback.onAdLoaded(adNetwork, null)
    }
}
