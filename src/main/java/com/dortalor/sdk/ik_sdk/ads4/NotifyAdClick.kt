/*
 * Suspend lambda that forwards an ad click to the slot's listener, and does nothing if the
 * listener is null.
 */
package com.dortalor.sdk.ik_sdk.ads4

import kotlinx.coroutines.CoroutineScope

internal class NotifyAdClick(private val slot: AdController) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        slot.listener?.onAdClick()
    }
}
