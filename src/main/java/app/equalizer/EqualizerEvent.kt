package app.equalizer

/**
 * One-off events of the equalizer screen: a preset was chosen (the fragment applies it to the
 * audio session) or a band moved.
 */
interface EqualizerEvent
