/*
 * Hands the given show error to the controller's listener when one exists.
 */
package com.dortalor.sdk.ik_sdk.ads4

import com.dortalor.android.sdk.data.dto.pub.IKAdError

internal suspend fun AdController.NotifyShowFailErrorCoroutine(error: IKAdError) {
    listener?.onAdShowFail(error)
}
