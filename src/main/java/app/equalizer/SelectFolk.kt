package app.equalizer

/** Picks the folk preset. */
data object SelectFolk : EqualizerEvent
