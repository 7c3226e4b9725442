/*
 * Wraps a loaded ad response and its load callback into a no-argument function that delivers
 * onAdLoaded when invoked.
 */
package com.dortalor.sdk.ads

import com.dortalor.android.sdk.ads.data.sources.remote.model.DortaLorAdResponse
import com.dortalor.android.sdk.ads.listener.pub.DortaLorAdLoadCallback

internal class AdLoadedNotifier(
    private val callback: DortaLorAdLoadCallback<DortaLorAdResponse>,
    private val response: DortaLorAdResponse
) : Function0<Unit> {
    override fun invoke() {
        callback.onAdLoaded(response)
    }
}
