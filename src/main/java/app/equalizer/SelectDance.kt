package app.equalizer

/** Picks the dance preset. */
data object SelectDance : EqualizerEvent
