/*
 * Reports a VIEW_GROUP_NOT_VISIBLE show failure to the controller's listener, if one is set.
 */
package com.dortalor.sdk.ik_sdk.ads4

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode

internal suspend fun AdController.NotifyShowFailNotVisibleCoroutine() {
    listener?.onAdShowFail(IKAdError(IKSdkErrorCode.VIEW_GROUP_NOT_VISIBLE))
}
