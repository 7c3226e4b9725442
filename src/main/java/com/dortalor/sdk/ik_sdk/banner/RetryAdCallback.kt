/*
 * Wraps an optional listener for one screen and forwards its shown, dismissed, show-fail and
 * loaded events. Every load failure calls AdController.showAd again for the same screen and item,
 * with the last flag true only while the retry conditions hold. After a load or a failure, the
 * screen's load listener is replaced with a no-op.
 */
package com.dortalor.sdk.ik_sdk.banner

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto
import com.dortalor.sdk.ik_sdk.listener.AdEventListener4
import kotlin.jvm.internal.Ref

class RetryAdCallback(
    private val delegate: AdEventListener4?,
    private val screen: String,
    private val shouldRetry: Boolean,
    private val retryCounter: Ref.IntRef,
    private val itemAds: IKSdkProdWidgetDetailDto
) : AdEventListener4 {
    override fun onAdLoaded(adData: IKSdkBaseLoadedAd, scriptName: String, adNetworkName: String) {
        delegate?.onAdLoaded(adData, scriptName, adNetworkName)
        // The delegate is notified first, then this screen's load listener becomes the no-op
        // NoOpAdLoadCallback.
        AdController.setLoadListener(screen, NoOpAdLoadCallback())
    }

    override fun onAdLoadFail(error: IKAdError, scriptName: String, adNetworkName: String) {
        // Retrying needs all three conditions. With the counter at 1, a READY_CURRENT_AD failure
        // takes this branch and leaves 0, so a later one on the same counter goes to the else
        // branch.
        if (shouldRetry && retryCounter.element > 0 && error.code == IKSdkErrorCode.READY_CURRENT_AD.code) {
            AdController.showAd(screen, itemAds, delegate, false, true)
            retryCounter.element -= 1
        } else {
            AdController.showAd(screen, itemAds, delegate, false, false)
        }
        // This runs after either showAd call.
        AdController.setLoadListener(screen, NoOpAdLoadListener3())
    }

    override fun onAdShowFail(error: IKAdError, scriptName: String, adNetworkName: String) {
        delegate?.onAdShowFail(error, scriptName, adNetworkName)
    }

    override fun onAdShown(scriptName: String, adNetworkName: String) {
        delegate?.onAdShown(scriptName, adNetworkName)
    }

    override fun onAdDismissed(scriptName: String, adNetworkName: String) {
        delegate?.onAdDismissed(scriptName, adNetworkName)
    }
}
