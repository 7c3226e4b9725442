/*
 * Ad load listener that ignores both load success and failure; the constructor argument is
 * accepted but not stored.
 */
package com.dortalor.sdk.ik_sdk.bootstrap2

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.sdk.ik_sdk.listener.AdLoadListener

internal class SilentAdListener(
    state: SplashAdLoadListener?
) : AdLoadListener {

    override fun onAdLoaded() {
    }

    override fun onAdLoadFail(error: IKAdError) {
    }
}
