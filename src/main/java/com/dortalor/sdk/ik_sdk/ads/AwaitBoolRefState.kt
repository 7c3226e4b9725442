/*
 * Suspends on AdBootstrapper.hasAvailable(false), then writes its result into the shared boolean
 * holder.
 */
package com.dortalor.sdk.ik_sdk.ads

import kotlin.jvm.internal.Ref

internal class AwaitBoolRefState(
    private val flag: Ref.BooleanRef
) {
    suspend fun run() {
        flag.element = com.dortalor.sdk.ik_sdk.ads6.AdBootstrapper.hasAvailable(false)
    }
}
