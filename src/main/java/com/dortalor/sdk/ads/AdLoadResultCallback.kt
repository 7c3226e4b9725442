/*
 * Bridges load status events to a Boolean continuation: success resumes with true, while failure
 * first stores the error in the loader's lastError and then resumes with false.
 */
package com.dortalor.sdk.ads

import com.dortalor.android.sdk.ads.model.DortaLorAdError
import kotlin.coroutines.Continuation

internal class AdLoadResultCallback(
    private val loader: FullScreenAdShower,
    private val continuation: Continuation<Boolean>
) : AdLoadStatusListener {

    override fun onAdLoaded() {
        resume(true, continuation)
    }

    override fun onAdFailedToLoad(error: DortaLorAdError) {
        loader.lastError = error
        resume(false, continuation)
    }
}
