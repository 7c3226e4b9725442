package com.dortalor.sdk.ik_sdk.ads

import com.dortalor.sdk.ik_sdk.preload.AdPreloader
import kotlin.jvm.internal.Ref

internal class AwaitPrefFlagRefState(
    private val flag: Ref.BooleanRef
) {
    suspend fun run() {
        // Stores the result of awaitPreload(false) in the shared ref for the caller to read later.
        flag.element = AdPreloader.awaitPreload(false)
    }
}
