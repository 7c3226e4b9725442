/*
 * Error callback for SDK initialization that drops each IKAdError it gets.
 */
package com.dortalor.sdk.ik_sdk.interstitial2

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.sdk.ik_sdk.callback.AdErrorCallback

class InitErrorIgnorer : AdErrorCallback {
    override fun onError(error: IKAdError) {}

}
