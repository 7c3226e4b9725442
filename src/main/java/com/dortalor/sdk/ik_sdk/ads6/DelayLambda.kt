package com.dortalor.sdk.ik_sdk.ads6

import com.dortalor.sdk.ik_sdk.coroutine.Delay
import kotlinx.coroutines.CoroutineScope

/** Suspends for one second. */
internal val delayLambda: suspend CoroutineScope.() -> Unit = {
    Delay.delay(1000L)
}
