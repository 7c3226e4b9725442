/*
 * Ignores both load success and load failure, for callers that must pass an AdLoadListener but
 * need no result.
 */
package com.dortalor.sdk.ik_sdk.ads6

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.sdk.ik_sdk.listener.AdLoadListener

/**
 * No-op [AdLoadListener].
 */
internal class EmptyAdLoadListener : AdLoadListener {
    override fun onAdLoadFail(error: IKAdError) {}
    override fun onAdLoaded() {}
}
