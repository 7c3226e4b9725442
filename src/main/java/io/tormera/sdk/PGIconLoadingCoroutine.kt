package io.tormera.sdk

import g0.s0_2
import kotlinx.coroutines.delay
import w0.c_2
import y.k_2
import y.m_2
import y.n_2

// Emits a press, waits briefly, runs the callback, then emits the matching release.
internal suspend fun runPGIconLoading(
    flow: k_2,
    onComplete: () -> Unit,
    isVisible: s0_2<Boolean>
) {
    // Returns before emitting anything while hidden.
    if (!isVisible.value) return
    val progress = m_2(c_2.b)
    flow.a(progress)
    delay(100L)
    onComplete()
    // The release wraps the same press instance, so the two form a pair.
    flow.a(n_2(progress))
}
