/*
 * Turns an ad request callback for one ad unit into a Boolean result: a loaded ad is saved on an
 * IO coroutine and reported as success, a failure is logged and passed on.
 */
package com.dortalor.sdk.ik_sdk.loader

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.sdk.ik_sdk.listener.AdRequestCallback
import com.dortalor.sdk.ik_sdk.startup.launchOnIo
import kotlinx.coroutines.CoroutineScope

class LoadNextListener(
    private val listener: BooleanAdLoadListener,
    private val loader: AdLoader2,
    private val unitDto: IKAdUnitDto,
    private val scope: CoroutineScope,
) : AdRequestCallback {
    override fun onAdLoaded(adNetwork: String, ad: IKSdkBaseLoadedAd?) {
        // Saving is launched and not awaited, so the listener may hear of success before the ad is
        // handled.
        scope.launchOnIo { SaveAdLambda(loader, ad).invoke(this) }
        loader.log("loadNext loaded p=${unitDto.adPriority}")
        listener.onAdLoaded()
    }

    override fun onAdFailedToLoad(adNetwork: String, error: IKAdError) {
        // A failure while logging is swallowed so the error still reaches the listener.
        runCatching { loader.log("loadNext fail p=${unitDto.adPriority},$error") }
        listener.onAdLoadFail(error)
    }
}
