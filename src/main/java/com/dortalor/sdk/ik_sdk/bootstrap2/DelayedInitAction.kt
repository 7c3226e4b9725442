/*
 * Polls a fetch with a 3000 ms timeout and 300 ms interval, then preloads ads with a listener
 * wrapping the optional config.
 */
package com.dortalor.sdk.ik_sdk.bootstrap2

import app.listener.AdConfig2
import com.dortalor.sdk.ik_sdk.ads6.AdBootstrapper
import kotlinx.coroutines.coroutineScope

internal class DelayedInitAction(
    private val adConfig: AdConfig2?
) {

    suspend operator fun invoke(): Unit = run {

        AdManager2.pollWithTimeout(timeoutMs = 3000L, intervalMs = 300L, fetch = FetchOpenDto()::fetch)
        val preloadAdListener = PreloadAdListener(adConfig)

        // Returns only after every child launched in this scope has completed.
        coroutineScope { AdBootstrapper.preload(this, preloadAdListener) }

    }
}
