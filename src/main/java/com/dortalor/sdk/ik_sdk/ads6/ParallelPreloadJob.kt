package com.dortalor.sdk.ik_sdk.ads6

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

suspend fun CoroutineScope.parallelPreloadJob(force: Boolean): Boolean {
    // Chạy song song từng loader
    val resultMob = async { preloadAdMobJob(force) }
    // All four start at once, so a slow network doesn't hold back the others.
    val resultManager = async { preloadAdManagerJob(force) }
    val resultIk = async { preloadAdIkJob(force) }
    val resultMax = async { preloadAdMaxJob(force) }

    // Gather theo thứ tự ưu tiên: MOB -> MANAGER -> IK -> MAX
    if (resultMob.await())     return true
    // Later results are read only if every earlier one was false. On an early return, the unread
    // jobs keep running as children of this scope.
    if (resultManager.await()) return true
    if (resultIk.await())      return true
    if (resultMax.await())     return true

    return false
}
