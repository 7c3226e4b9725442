/*
 * A no-op load listener that drops success and failure events alike and never uses its stored
 * AdConfig2.
 */
package com.dortalor.sdk.ik_sdk.bootstrap2

import app.listener.AdConfig2
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.sdk.ik_sdk.listener.AdLoadListener

class EmptyAdLoadListener(
    private val loadListener: AdConfig2?,
) : AdLoadListener {
    override fun onAdLoaded() {
    }

    override fun onAdLoadFail(error: IKAdError) {
    }
}
