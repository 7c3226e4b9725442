/*
 * Gives callers an AdLoadListener whose load-success and load-failure callbacks both do nothing.
 */
package com.dortalor.sdk.ik_sdk.reward

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.sdk.ik_sdk.listener.AdLoadListener

/**
 * No-op ad load listener.
 */
class SilentAdLoadListener : AdLoadListener {

    override fun onAdLoaded() {}

    override fun onAdLoadFail(error: IKAdError) {}
}
