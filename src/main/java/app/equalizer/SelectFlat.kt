package app.equalizer

/** Picks the flat preset. */
data object SelectFlat : EqualizerEvent
