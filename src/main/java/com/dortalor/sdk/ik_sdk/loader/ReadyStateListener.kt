/*
 * Turns a load outcome into a Boolean on a CompletableDeferred.
 */
package com.dortalor.sdk.ik_sdk.loader

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.sdk.ik_sdk.listener.AdLoadListener
import kotlinx.coroutines.CompletableDeferred

internal class ReadyStateListener(
    private val resultSink: CompletableDeferred<Boolean>,
) : AdLoadListener {
    override fun onAdLoadFail(error: IKAdError) {
        // A READY_CURRENT_AD failure counts as success. Only the first complete call sets the
        // deferred's value.
        if (error.code == IKSdkErrorCode.READY_CURRENT_AD.code) {
            resultSink.complete(true)
        } else {
            resultSink.complete(false)
        }
    }

    override fun onAdLoaded() {
        resultSink.complete(true)
    }
}
