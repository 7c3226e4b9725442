/*
 * Blocks the calling thread, without suspending, until the latch reaches zero.
 */
package com.dortalor.sdk.ik_sdk.loader

import java.util.concurrent.CountDownLatch

internal suspend fun latchAwaitLambda(latch: CountDownLatch) {
    latch.await()
}
