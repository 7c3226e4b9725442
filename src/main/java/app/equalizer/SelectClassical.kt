package app.equalizer

/** Picks the classical preset. */
data object SelectClassical : EqualizerEvent
