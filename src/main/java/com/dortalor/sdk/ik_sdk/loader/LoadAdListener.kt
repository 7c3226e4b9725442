/*
 * Forwards one load outcome to whatever listener the shared Ref holds, logs it, then clears the
 * Ref.
 */
package com.dortalor.sdk.ik_sdk.loader

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.sdk.ik_sdk.listener.AdLoadListener
import com.dortalor.sdk.ik_sdk.preload.NativeAdController
import kotlin.jvm.internal.Ref

class LoadAdListener(
    private val listenerRef: Ref.ObjectRef<AdLoadListener?>,
    private val logger: NativeAdController,
) : AdLoadListener {
    override fun onAdLoadFail(error: IKAdError) {
        listenerRef.element?.onAdLoadFail(error)
        logger.log("loadAd fail")
        // After the Ref is cleared, a second outcome reaching this listener is no longer forwarded
        // to the outer listener.
        listenerRef.element = null
    }

    override fun onAdLoaded() {
        listenerRef.element?.onAdLoaded()
        logger.log("loadAd loaded")
        listenerRef.element = null
    }
}
