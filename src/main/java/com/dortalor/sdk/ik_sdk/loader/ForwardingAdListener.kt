/*
 * Relays a load result to the listener held in a shared reference and then clears that reference.
 * Any later callback is therefore ignored, and each listener is told at most once.
 */
package com.dortalor.sdk.ik_sdk.loader

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.sdk.ik_sdk.listener.AdLoadListener
import kotlin.jvm.internal.Ref

internal class ForwardingAdListener(
    private val listenerRef: Ref.ObjectRef<AdLoadListener?>
) : AdLoadListener {
    override fun onAdLoadFail(error: IKAdError) {
        listenerRef.element?.onAdLoadFail(error)
        listenerRef.element = null
    }

    override fun onAdLoaded() {
        listenerRef.element?.onAdLoaded()
        listenerRef.element = null
    }
}
