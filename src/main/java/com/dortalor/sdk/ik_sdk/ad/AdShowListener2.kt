/*
 * Turns ad events into two one-shot callbacks that live in shared Ref holders owned by the
 * creator. A show failure runs the stored failure lambda and a close runs the stored dismiss
 * lambda. All other events are ignored.
 */
package com.dortalor.sdk.ik_sdk.ad

import com.fyber.fairbid.ads.ImpressionData
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.sdk.ik_sdk.listener.AdEventListener

import kotlin.jvm.internal.Ref

class AdShowListener2(
    val onDismissRef: Ref.ObjectRef<(() -> Unit)?>,
    val onFailRef: Ref.ObjectRef<((IKAdError) -> Unit)?>
) : AdEventListener {
    override fun onImpressionData(impressionData: ImpressionData?) {
    }

    override fun onAdUnitImpression(adUnit: String, impressionData: ImpressionData?) {
    }

    override fun onAdStarted(adNetwork: String) {
    }

    override fun onAdFailedToShow(adNetwork: String, error: IKAdError) {
        onFailRef.element?.invoke(error)
        // Clearing the holder after the call makes each callback fire at most once, so a repeated
        // event does nothing.
        onFailRef.element = null
    }

    override fun onAdDisplayed(adNetwork: String) {
    }

    override fun onAdClosed(adNetwork: String) {
        onDismissRef.element?.invoke()
        onDismissRef.element = null
    }

    override fun onAdHidden(adNetwork: String) {
    }

    override fun onAdImpression(adNetwork: String) {
    }

}
