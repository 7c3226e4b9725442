/*
 * Forwards an ad click to the controller's listener, if one is set.
 */
package com.dortalor.sdk.ik_sdk.ads4

internal suspend fun AdController.NotifyAdClickCoroutine() {
    listener?.onAdClick()
}
