package app.ads4

import io.tormera.sdk.NetworkType2
import io.tormera.sdk.TrackingScope
import state.AppState

/**
 * Data class, so equality and copy cover all three fields.
 */
public data class BreathState(
    val trigger: TrackingScope,
    val connectionType: NetworkType2?,
    val appState: AppState?,
)
