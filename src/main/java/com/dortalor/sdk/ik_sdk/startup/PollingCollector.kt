/*
 * Drives DelayedFlowCollector with a flow of elapsed milliseconds: 0, period, 2·period, and so on.
 * The flow emits while isActiveFlag is true and the elapsed time is at most startDelay. For
 * example, startDelay 1000 with period 300 emits 0, 300, 600 and 900, then reaches 1200 and stops.
 */
package com.dortalor.sdk.ik_sdk.startup

import com.dortalor.sdk.ik_sdk.bootstrap2.FirstOpenAppCheckCoroutine
import com.dortalor.sdk.ik_sdk.bootstrap2.SplashOnFinishCoroutine
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.delay

/** Emits the elapsed time every [period] ms while [isActiveFlag] is true, up to [startDelay] ms. */
internal class PollingCollector(
    private val startDelay: Long,
    private val period: Long,
    private val isActiveFlag: MutableStateFlow<Boolean>,
    private val adSet: FirstOpenAppCheckCoroutine,
    private val doneFlag: Ref.BooleanRef,
    private val adsRequest: SplashOnFinishCoroutine
) {
    suspend fun run() = flow {
        var ms = 0L
        // The flag is read before each emit, so setting it to false ends the flow at the next
        // check, after at most one more delay.
        while (isActiveFlag.value && ms <= startDelay) {
            emit(ms)
            delay(period)
            ms += period
        }
    }.collect(DelayedFlowCollector(startDelay, adSet::run, doneFlag, adsRequest, isActiveFlag))
}
