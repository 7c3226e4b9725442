/*
 * Wraps a load callback as a no-argument function that, when run, reports a load failure with
 * ENCRYPT_ERROR.
 */
package com.dortalor.sdk.ads

import com.dortalor.android.sdk.ads.listener.pub.DortaLorAdLoadCallback
import com.dortalor.android.sdk.ads.model.DortaLorAdError

class ReportEncryptErrorAction(
    private val callback: DortaLorAdLoadCallback<*>
) : () -> Unit {

    override operator fun invoke() {
        callback.onAdFailedToLoad(DortaLorAdError.ENCRYPT_ERROR)
    }
}
