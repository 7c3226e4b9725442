package app.equalizer

/**
 * Positions of the bass boost and virtualizer sliders, 0 to 100.
 */
data class ProgressReverbUiState(
    val bassProgress: Int,
    val virtualizerProgress: Int
)
