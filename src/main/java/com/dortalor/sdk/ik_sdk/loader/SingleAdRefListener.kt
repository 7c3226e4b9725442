/*
 * Maps request results to an AdLoadListener held in a shared Ref.ObjectRef and clears the ref
 * after each result. The first result reaches the listener. Later ones find null and only log,
 * although onAdLoaded still launches handleLoadedAd.
 */
package com.dortalor.sdk.ik_sdk.loader

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.sdk.ik_sdk.listener.AdLoadListener
import com.dortalor.sdk.ik_sdk.listener.AdRequestCallback
import h3.Delay
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SingleAdRefListener(
    private val loader: AdLoader2,
    private val adCallback: Ref.ObjectRef<AdLoadListener?>,
    private val scope: CoroutineScope,
) : AdRequestCallback {

    override fun onAdFailedToLoad(adNetwork: String, error: IKAdError) {
        loader.logError("loadSingleAd onAdFailedToLoad $error")
        if (error.code == IKSdkErrorCode.READY_CURRENT_AD.code) {
            adCallback.element?.onAdLoaded()
        } else {
            adCallback.element?.onAdLoadFail(error)
        }
        // Clearing the ref means any other callback that shares it finds null.
        adCallback.element = null
    }

    override fun onAdLoaded(adNetwork: String, loadedAd: IKSdkBaseLoadedAd?) {
        loader.logInfo("loadSingleAd onAdLoaded")

        scope.launch(Delay.context()) {
            loader.handleLoadedAd(loadedAd)
        }

        adCallback.element?.onAdLoaded()
        adCallback.element = null
    }
}
