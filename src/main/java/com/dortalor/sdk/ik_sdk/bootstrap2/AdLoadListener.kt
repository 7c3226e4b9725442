/*
 * Implements the ad-load callback with empty success and failure handlers, so load results passed
 * to it are ignored and config stays null.
 */
package com.dortalor.sdk.ik_sdk.bootstrap2

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.sdk.ik_sdk.listener.AdLoadListener as AdLoadCallback
import app.listener.AdConfig2

internal class AdLoadListener(
    config: AdConfig2?,
) : AdLoadCallback {
    // Never assigned from the constructor argument
    var config: AdConfig2? = null

    override fun onAdLoaded() {
    }

    override fun onAdLoadFail(error: IKAdError) {
    }
}
