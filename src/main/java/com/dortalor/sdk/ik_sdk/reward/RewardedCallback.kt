/*
 * Delivers the reward event to an optional listener, and does nothing when the listener is null.
 */
package com.dortalor.sdk.ik_sdk.reward

import app.listener.RewardedAdListener

internal class RewardedCallback(private val listener: RewardedAdListener?) {
    suspend fun run() {
        listener?.onAdsRewarded()
    }
}
