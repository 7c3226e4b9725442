/*
 * Defers a decryption failure: invoking it reports DECRYPT_ERROR to the wrapped load callback,
 * whatever its result type.
 */
package com.dortalor.sdk.ads

import com.dortalor.android.sdk.ads.listener.pub.DortaLorAdLoadCallback
import com.dortalor.android.sdk.ads.model.DortaLorAdError

internal class DecryptErrorCallback(private val callback: DortaLorAdLoadCallback<*>) : Function0<Unit> {
    override fun invoke() {
        callback.onAdFailedToLoad(DortaLorAdError.DECRYPT_ERROR)
    }
}
