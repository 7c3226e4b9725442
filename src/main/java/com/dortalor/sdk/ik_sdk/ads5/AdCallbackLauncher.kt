/*
 * Forwards each show callback to the owning interstitial by launching it in AdManager.appScope
 * through launchInScope, so the owner's handler runs on its own rather than inside the caller.
 * suspendShow does nothing, and onShowStarted drops its show index.
 */
package com.dortalor.sdk.ik_sdk.ads5

import adshow.IKSdkBaseShowInterstitialAd
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.sdk.ik_sdk.listener.AdDismissListener
import com.dortalor.sdk.ik_sdk.startup.launchInScope

class AdCallbackLauncher(
    val owner: IKSdkBaseShowInterstitialAd,
) : AdDismissListener {

    override suspend fun suspendShow(
        index: Int,
    ) = Unit

    override fun onShowStarted(index: Int) {
        AdManager.appScope.launchInScope {
            owner.onAdShowed()
        }
    }

    override fun onAdDismiss() {
        AdManager.appScope.launchInScope {
            owner.onAdDismiss()
        }
    }

    override fun onAdShowFail(error: IKAdError) {
        AdManager.appScope.launchInScope {
            owner.onAdShowFail(error)
        }
    }
}
