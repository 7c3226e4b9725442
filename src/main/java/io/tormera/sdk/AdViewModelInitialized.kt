/*
 * Re-enables the endscreen flag on a FullscreenAdViewModel when it is reset.
 */
package io.tormera.sdk

import app.ads4.FullscreenAdViewModel

internal suspend fun FullscreenAdViewModel.reset() {
    _isEndscreenEnabled.value = true
}
