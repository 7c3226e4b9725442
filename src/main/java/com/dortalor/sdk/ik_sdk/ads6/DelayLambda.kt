package com.dortalor.sdk.ik_sdk.ads6

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** Suspends for one second. */
internal val delayLambda: suspend CoroutineScope.() -> Unit = {
    delay(1000L)
}
