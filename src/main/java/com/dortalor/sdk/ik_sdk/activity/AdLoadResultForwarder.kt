/*
 * Turns AdLoadListener callbacks into a one-shot Boolean result, true on load and false on
 * failure; after the first callback, complete ignores later ones.
 */
package com.dortalor.sdk.ik_sdk.activity

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.sdk.ik_sdk.listener.AdLoadListener
import kotlinx.coroutines.CompletableDeferred

internal class AdLoadResultForwarder(
    val loadResult: CompletableDeferred<Boolean>,
) : AdLoadListener {
    override fun onAdLoaded() {
        loadResult.complete(true)
    }

    override fun onAdLoadFail(error: IKAdError) {
        loadResult.complete(false)
    }
}
