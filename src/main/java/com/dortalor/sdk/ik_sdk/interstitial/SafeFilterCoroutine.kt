/*
 * Returns the events sorted with CustomEventDescComparatorB; if sorting throws, every event is
 * dropped and an empty list comes back.
 */
package com.dortalor.sdk.ik_sdk.interstitial

import com.dortalor.android.sdk.data.dto.sdk.IKCustomEventData
import kotlinx.coroutines.CoroutineScope

class SafeFilterCoroutine(
    private val scope: CoroutineScope,
    private val events: List<IKCustomEventData>
) {
    fun run(): List<IKCustomEventData> {
        return runCatching {
            events.sortedWith(CustomEventDescComparatorB())
        }.getOrDefault(emptyList())
    }
}
