/*
 * Turns MAX's show events for one open ad into calls on the show callback, each tagged with the
 * placement, the controller's ad key and the loaded ad's uuid. The dismiss and failure actions
 * come in Ref holders, so whichever event fires runs its action at most once and leaves the holder
 * empty.
 */
package com.dortalor.sdk.ik_sdk.ad

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.sdk.ik_sdk.ads6.ShowAdCallback
import kotlin.jvm.internal.Ref

/**
 * The show events of one MAX open ad shown on [placement]: shown, impression and click go to
 * [showCallback]; the hide and the failed show run their holder once, then null it.
 */
internal class AppOpenShowListener(
    private val controller: AppOpenController,
    private val showCallback: ShowAdCallback,
    private val placement: String,
    private val ad: IKSdkBaseLoadedAd,
    private val onDismissRef: Ref.ObjectRef<(() -> Unit)?>,
    private val onFailRef: Ref.ObjectRef<((IKAdError?) -> Unit)?>,
) : MaxAdListener {
    /**
     * Load events are left empty; this listener only handles the show events.
     */
    override fun onAdLoaded(ad: MaxAd) {}

    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {}

    /**
     * A display is reported twice, first as the show and then as the impression, both under the
     * loaded ad's uuid rather than MAX's ad.
     */
    override fun onAdDisplayed(ad: MaxAd) {
        controller.log("showAd onAdDisplayed")
        showCallback.onAdShowed(controller.adNetwork, placement, controller.adKey, 0, this.ad.uuid)
        showCallback.onAdImpression(controller.adNetwork, placement, controller.adKey, this.ad.uuid)
    }

    override fun onAdClicked(ad: MaxAd) {
        showCallback.onClicked(controller.adNetwork, placement, controller.adKey, this.ad.uuid)
    }

    override fun onAdHidden(ad: MaxAd) {
        controller.log("showAd onAdHidden")
        // Invoking before nulling means a repeated hide finds nothing to run.
        onDismissRef.element?.invoke()
        onDismissRef.element = null
    }

    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        controller.log("showAd onAdDisplayFailed, ${error.message}")
        // MAX's error is wrapped as IKAdError, and the holder is cleared the same way as on hide.
        onFailRef.element?.invoke(IKAdError(error))
        onFailRef.element = null
    }
}
