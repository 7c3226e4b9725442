package io.tormera.sdk

import core.AdViewModel

internal suspend fun AdViewModel.reset() {
    // After a reset, the end screen is always enabled.
    _isEndscreenEnabled.value = true
}
