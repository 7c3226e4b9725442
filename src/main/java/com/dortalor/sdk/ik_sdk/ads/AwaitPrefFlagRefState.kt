/*
 * Suspends on NativeController.hasAvailable(false), then writes its result into the boolean holder
 * shared with the caller.
 */
package com.dortalor.sdk.ik_sdk.ads

import com.dortalor.sdk.ik_sdk.preload.NativeController
import kotlin.jvm.internal.Ref

internal class AwaitPrefFlagRefState(
    private val flag: Ref.BooleanRef
) {
    suspend fun run() {
        flag.element = NativeController.hasAvailable(false)
    }
}
