package app.equalizer

/**
 * What an equalizer band's seek bar is handed as its progress listener (PresetItemHolder: the band
 * item and its screen, which the bar saves the custom preset through).
 */
interface EqualizerItemBinder
