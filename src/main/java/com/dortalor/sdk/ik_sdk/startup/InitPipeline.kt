/*
 * Runs the load sequences of four ad managers in a fixed order, only when
 * IKUtils.isChineseDevice() is true and ActivityState.activities is empty.
 */
package com.dortalor.sdk.ik_sdk.startup

import com.dortalor.android.sdk.utils.IKUtils
import com.dortalor.sdk.ik_sdk.ads5.AdManager
import com.dortalor.sdk.ik_sdk.ads6.AdBootstrapper
import com.dortalor.sdk.ik_sdk.banner.AdController
import com.dortalor.sdk.ik_sdk.reward.RewardAds
import kotlinx.coroutines.CoroutineScope

class InitPipeline {
    suspend operator fun invoke(scope: CoroutineScope) {
        // An exception thrown by any step is swallowed and skips the steps after it.
        runCatching {
            if (!IKUtils.isChineseDevice() || ActivityState.activities.isNotEmpty()) return@runCatching

            AdBootstrapper.runLoadSequence()
            AdManager.runLoadSequence()
            AdController.runLoadSequence()
            RewardAds.runLoadSequence()
        }
    }
}
