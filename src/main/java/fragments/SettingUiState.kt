package fragments

import app.language.Language

/**
 * State of the settings screen: the app language and whether playback pauses when the headset is
 * unplugged.
 */
data class SettingUiState(
    val currentLanguage: Language,
    val pauseToDetach: Boolean
)
