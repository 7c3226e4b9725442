/*
 * Chooses the primary delay, or the fallback when the primary is exactly zero.
 */
package com.dortalor.sdk.ik_sdk.bootstrap2

internal class PickNonZeroDelayAction(
    private val primaryDelay: Long,
    private val fallbackDelay: Long
) {

    suspend operator fun invoke(): Long = run {

        // E.g. (0, 500) gives 500, while (-1, 500) gives -1.
        if (primaryDelay == 0L) fallbackDelay else primaryDelay
    }
}
