package com.dortalor.sdk.ik_sdk.listener

import com.dortalor.android.sdk.data.dto.pub.IKAdError

/** Hears whether an ad load (of any format or network) ended with an ad or with an error. */
interface AdLoadListener {
    fun onAdLoaded()

    fun onAdLoadFail(error: IKAdError)
}
