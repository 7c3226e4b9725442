/*
 * Stands in where a listener is required but load outcomes are not acted on, as in preloadAds'
 * follow-up load.
 */
package com.dortalor.sdk.ik_sdk.banner

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.sdk.ik_sdk.listener.AdLoadListener

/**
 * [AdLoadListener] that ignores every load result.
 */
internal class NoOpAdLoadListener : AdLoadListener {
    override fun onAdLoadFail(error: IKAdError) {}
    override fun onAdLoaded() {}
}
