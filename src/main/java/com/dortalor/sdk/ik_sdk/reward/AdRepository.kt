package com.dortalor.sdk.ik_sdk.reward

import kotlinx.coroutines.delay

/**
 * Holds a rewarded show open (ShowAdsCoroutine joins the job that runs [awaitShowFinished]): the
 * show's callback ends that job once the ad is shown, fails or is dismissed; a show that gives no
 * sign ends it after [SHOW_TIMEOUT_MS].
 */
class AdRepository private constructor() {
    suspend fun awaitShowFinished() = delay(SHOW_TIMEOUT_MS)

    companion object {
        const val SHOW_TIMEOUT_MS = 30_000L

        private val instance = AdRepository()

        fun getInstance(): AdRepository = instance
    }
}
