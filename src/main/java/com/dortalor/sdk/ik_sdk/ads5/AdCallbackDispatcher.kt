package com.dortalor.sdk.ik_sdk.ads5

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.sdk.ik_sdk.bootstrap2.DismissAwareAdCallback
import com.dortalor.sdk.ik_sdk.listener.AdDismissListener
import com.dortalor.sdk.ik_sdk.startup.launchOnIo

/**
 * With a null adsListener every callback still goes through launchOnIo but does nothing.
 * Dismiss maps to onAdsDismiss and failure maps to onAdsShowFail.
 */
class AdCallbackDispatcher(
    val adsListener: DismissAwareAdCallback?,
) : AdDismissListener {

    override suspend fun suspendShow(
        index: Int,
    ) = Unit

    override fun onShowStarted(index: Int) {
        AdManager.appScope.launchOnIo {
            adsListener?.onAdsShowed(index)
        }
    }

    override fun onAdDismiss() {
        AdManager.appScope.launchOnIo {
            adsListener?.onAdsDismiss()
        }
    }

    override fun onAdShowFail(error: IKAdError) {
        AdManager.appScope.launchOnIo {
            adsListener?.onAdsShowFail(error)
        }
    }
}
