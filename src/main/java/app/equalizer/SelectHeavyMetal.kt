package app.equalizer

/** Picks the heavy metal preset. */
data object SelectHeavyMetal : EqualizerEvent
