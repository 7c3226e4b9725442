/*
 * Immutable holder pairing a tracking scope with an optional network type and optional app-state
 * info.
 */
package app.ads4

import io.tormera.sdk.NetworkType2
import io.tormera.sdk.TrackingScope
import io.tormera.sdk.internal.monitor.AppStateMonitor

internal data class BreathState(
    val trigger: TrackingScope,
    val connectionType: NetworkType2?,
    val appState: AppStateMonitor.Info?,
)
