/*
 * Forwards the first load result to the callback held in a shared Ref, then clears the Ref so
 * later results from the same request reach no callback. Each outcome is logged through the
 * manager first, and a null Ref element makes forwarding a no-op.
 */
package com.dortalor.sdk.ik_sdk.loader

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.sdk.ik_sdk.listener.AdLoadCallback
import com.dortalor.sdk.ik_sdk.listener.AdRequestCallback
import kotlin.jvm.internal.Ref

class SingleAdLoadListener(
    private val manager: AdLoader2,
    private val callbackRef: Ref.ObjectRef<AdLoadCallback?>
) : AdRequestCallback {
    override fun onAdFailedToLoad(adNetwork: String, error: IKAdError) {
        manager.logError("loadSingleAd onAdFailedToLoad $error")
        callbackRef.element?.onAdFailedToLoad(adNetwork, error)
        callbackRef.element = null
    }
    override fun onAdLoaded(adNetwork: String, ad: IKSdkBaseLoadedAd?) {
        manager.logInfo("loadSingleAd onAdLoaded")
        callbackRef.element?.onAdLoaded(adNetwork, ad)
        callbackRef.element = null
    }
}
