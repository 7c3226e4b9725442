package app.equalizer

/** Picks the rock preset. */
data object SelectRock : EqualizerEvent
