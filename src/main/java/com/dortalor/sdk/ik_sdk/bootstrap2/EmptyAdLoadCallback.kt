/*
 * A load listener that ignores both load success and load failure; the AdConfig2 it receives is
 * stored but never read.
 */
package com.dortalor.sdk.ik_sdk.bootstrap2

import app.listener.AdConfig2
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.sdk.ik_sdk.listener.AdLoadListener

class EmptyAdLoadCallback(
    private val loadListener: AdConfig2?,
) : AdLoadListener {
    override fun onAdLoaded() {
    }

    override fun onAdLoadFail(error: IKAdError) {
    }
}
