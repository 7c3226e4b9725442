/*
 * Passes a show failure to the controller's listener, if one is set.
 */
package com.dortalor.sdk.ik_sdk.ads4

import com.dortalor.android.sdk.data.dto.pub.IKAdError

internal suspend fun AdController.NotifyShowFailCoroutine(error: IKAdError) {
    listener?.onAdShowFail(error)
}
