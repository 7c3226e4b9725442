package com.dortalor.sdk.ik_sdk.ads6

import android.app.Activity
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import kotlinx.coroutines.CoroutineScope

/** Shows the ad for [activity] after [error], reporting to [callback]. */
internal fun showAdSuspendLambda(
    activity: Activity,
    error: IKAdError,
    callback: AppOpenAdCallbackAdapter
): suspend CoroutineScope.() -> Unit = {
    AdController.showAd(activity, error, callback)
}
