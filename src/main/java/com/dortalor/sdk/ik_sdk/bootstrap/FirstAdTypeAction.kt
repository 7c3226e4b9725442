/*
 * Runs two startup steps in order: controller.getFirstAdType() first, then
 * RemoteConfigManager.initialize with the given context; an exception from the first skips the
 * second.
 */
package com.dortalor.sdk.ik_sdk.bootstrap

import android.content.Context
import com.dortalor.sdk.ik_sdk.remoteconfig.RemoteConfigManager

// Resolves the first ad type, then initializes RemoteConfigManager.
internal class FirstAdTypeAction(
    private val controller: AdController,
    private val context: Context
) {
    suspend operator fun invoke() {
        controller.getFirstAdType()

        RemoteConfigManager.initialize(context = context)
    }
}
