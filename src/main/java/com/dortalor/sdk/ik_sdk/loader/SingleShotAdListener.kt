package com.dortalor.sdk.ik_sdk.loader

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.sdk.ik_sdk.listener.AdLoadCallback
import com.dortalor.sdk.ik_sdk.listener.AdLoadListener
import kotlin.jvm.internal.Ref

/**
 * Once-shot listener that forwards `onAdLoaded` / `onAdLoadFail` to a captured
 * `AdLoadListener` and nulls the reference after the first callback.
 */
internal class SingleShotAdListener(
    private val listenerRef: Ref.ObjectRef<AdLoadListener?>,
) : AdLoadCallback {

    override fun onAdFailedToLoad(
        adNetwork: String,
        error: IKAdError,
    ) {
        // The ref may be shared with other listeners. Clearing it turns every later callback
        // through it into a no-op. The adNetwork and ad arguments are dropped.
        listenerRef.element?.onAdLoadFail(error)
        listenerRef.element = null
    }

    override fun onAdLoaded(
        adNetwork: String,
        ad: IKSdkBaseLoadedAd?,
    ) {
        listenerRef.element?.onAdLoaded()
        listenerRef.element = null
    }
}
