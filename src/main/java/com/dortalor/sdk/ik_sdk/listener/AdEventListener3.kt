package com.dortalor.sdk.ik_sdk.listener

import com.dortalor.android.sdk.data.dto.pub.IKAdError

/** Show-phase events of the splash's first ad; [onAdsShowed] carries how many ads are shown. */
interface AdEventListener3 {
    fun onAdsShowed(count: Int)

    fun onAdsDismiss()

    fun onAdsShowFail(error: IKAdError)
}
