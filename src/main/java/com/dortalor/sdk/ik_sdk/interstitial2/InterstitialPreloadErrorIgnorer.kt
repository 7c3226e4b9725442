/*
 * Error callback handed to SDK initialization during interstitial loading; its onError discards
 * every IKAdError.
 */
package com.dortalor.sdk.ik_sdk.interstitial2

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.sdk.ik_sdk.callback.AdErrorCallback

class InterstitialPreloadErrorIgnorer : AdErrorCallback {
    override fun onError(error: IKAdError) {

    }
}
