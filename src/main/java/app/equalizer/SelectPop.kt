package app.equalizer

/** Picks the pop preset. */
data object SelectPop : EqualizerEvent
