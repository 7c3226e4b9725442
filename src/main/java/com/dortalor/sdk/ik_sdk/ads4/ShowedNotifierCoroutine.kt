/*
 * Forwards a showed event to the controller's listener, if one is set.
 */
package com.dortalor.sdk.ik_sdk.ads4

internal suspend fun AdController.showedNotifierCoroutine() {
    this.listener?.onAdShowed()
}
