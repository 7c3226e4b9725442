/*
 * Bridges the loader's result to the caller's listener held in a shared Ref. Each callback
 * forwards to the listener if one is still set, resets the loader's loading flag, logs, and then
 * empties the Ref.
 */
package com.dortalor.sdk.ik_sdk.loader

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.sdk.ik_sdk.listener.AdLoadListener
import kotlin.jvm.internal.Ref

internal class LoadCallbackWrapper(
    private val callbackRef: Ref.ObjectRef<AdLoadListener?>,
    private val loader: AdLoader2
) : AdLoadListener {
    override fun onAdLoaded() {
        val callback = callbackRef.element
        if (callback != null) {
            callback.onAdLoaded()
        }
        loader.setLoading(false)
        loader.log("loadAd loaded")
        // With the Ref emptied, any later callback through this wrapper forwards to no listener.
        callbackRef.element = null
    }

    override fun onAdLoadFail(error: IKAdError) {
        loader.setLoading(false)
        val callback = callbackRef.element
        if (callback != null) {
            callback.onAdLoadFail(error)
        }
        loader.log("loadAd fail")
        callbackRef.element = null
    }
}
