package app.equalizer

/** Picks the jazz preset. */
data object SelectJazz : EqualizerEvent
