/*
 * Notifies the controller's listener, when present, that the ad showed.
 */
package com.dortalor.sdk.ik_sdk.ads4

internal suspend fun AdController.NotifyAdShowedCoroutine() {
    listener?.onAdShowed()
}
