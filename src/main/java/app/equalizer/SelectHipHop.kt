package app.equalizer

/** Picks the hip hop preset. */
data object SelectHipHop : EqualizerEvent
