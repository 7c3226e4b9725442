package com.dortalor.sdk.ik_sdk.ads5

import android.app.Activity
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.sdk.ik_sdk.listener.AdDismissListener
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body that passes the captured activity, ad unit, error and callback to
 * AdManager.showCustom.
 */
class ShowAdLambda(
    private val activity: Activity,
    private val adUnit: String,
    private val error: IKAdError,
    private val callback: AdDismissListener
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        AdManager.showCustom(activity, adUnit, error, callback)
    }
}
