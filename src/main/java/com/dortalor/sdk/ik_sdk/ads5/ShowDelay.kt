/*
 * Suspends the caller for one second through Delay.delayMillis.
 */
package com.dortalor.sdk.ik_sdk.ads5

import h3.Delay

internal class ShowDelay {

    suspend fun invoke() {
        Delay.delayMillis(1000L)
    }
}
