/*
 * Suspends the calling coroutine for one second without blocking its thread.
 */
package com.dortalor.sdk.ik_sdk.banner

import kotlinx.coroutines.delay

  private suspend fun delayCoroutine() {
    delay(1000L)
  }
