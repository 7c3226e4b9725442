package com.dortalor.sdk.ik_sdk.interstitial

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first

class CollectFlowCoroutine(
    private val flow: MutableStateFlow<Boolean>
) {
    // Waits until the flow reports an available ad
    suspend fun run(): Boolean {
        // Returns at once if the value is already true; otherwise suspends until true arrives or
        // the caller is cancelled.
        return flow.first { BooleanResultCoroutine(it).run() }
    }
}
