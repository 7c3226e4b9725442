package app.equalizer

/** Picks the normal preset. */
data object SelectNormal : EqualizerEvent
