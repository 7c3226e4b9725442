package app.equalizer

/** A band slider moved. */
data object ProcessChanged : EqualizerEvent
