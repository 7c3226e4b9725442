/*
 * Both callbacks ignore their arguments; RetryAdCallback installs it for its screen after a load
 * failure.
 */
package com.dortalor.sdk.ik_sdk.banner

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.sdk.ik_sdk.listener.AdLoadListener

/**
 * No-op [AdLoadListener] implementation.
 */
class NoOpAdLoadListener3 : AdLoadListener {
    override fun onAdLoaded() {}
    override fun onAdLoadFail(error: IKAdError) {}
}
