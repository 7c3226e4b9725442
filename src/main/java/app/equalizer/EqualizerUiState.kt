/*
 * Holds the selected preset with its level bounds for the fragment's equalizer UI handler.
 */
package app.equalizer

import com.dortalor.global.domain.model.Preset

data class EqualizerUiState(
    val preset: Preset,
    val maxLevel: Int,
    val minBandLevel: Int,
    val maxBandLevel: Int,
)
