/*
 * Defers an invalid-response failure: invoking it reports AD_RESPONSE_INVALID to the wrapped load
 * callback, of any result type.
 */
package com.dortalor.sdk.ads

import com.dortalor.android.sdk.ads.listener.pub.DortaLorAdLoadCallback
import com.dortalor.android.sdk.ads.model.DortaLorAdError

internal class InvalidResponseCallback(
    private val callback: DortaLorAdLoadCallback<*>
) : Function0<Unit> {
    override fun invoke() {
        callback.onAdFailedToLoad(DortaLorAdError.AD_RESPONSE_INVALID)
    }
}
