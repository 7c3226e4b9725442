/*
 * Runs destroyAd only if pendingDestroy was set; otherwise does nothing.
 */
package com.dortalor.sdk.ik_sdk.ads4

internal suspend fun AdController.CheckLoadedCoroutine() {
    if (pendingDestroy) {
        destroyAd()
    }
}
