/*
 * Load listener that ignores both load outcomes, used where a reload's result is not needed.
 */
package com.dortalor.sdk.ik_sdk.ads6

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.sdk.ik_sdk.listener.AdLoadListener

internal class EmptyAdListener : AdLoadListener {
    override fun onAdLoaded() = Unit

    override fun onAdLoadFail(error: IKAdError) = Unit
}
